/*
 * Collects a user name and password and signs in through UserRepository, finishing the host
 * activity with RESULT_OK on success. The login button is enabled only while both fields are
 * non-blank after trimming and the agreement box is checked. The agreement label carries two
 * clickable spans, one for the user agreement and one for the privacy policy. When the host asks
 * for other login types and WeChat is configured, a WeChat button sends an auth request tagged
 * with the state that XbqLoginActivity.onWxAuthEvent filters on.
 */
package com.solneto.xbqsdk.core.ui.account

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.solneto.xbqsdk.component.activity.VBFragment
import com.solneto.xbqsdk.databinding.XbqFragmentLoginBinding
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.DsAppInfoSpHelper
import unnamed.PrivacyPolicySpan
import unnamed.UserAgreementSpan
import unnamed.UserRepository
import unnamed.WxEnvChecker
import unnamed.onClick

/**
 * 登录框
 *
 */
@AndroidEntryPoint
class XbqLoginFragment : Hilt_XbqLoginFragment<XbqFragmentLoginBinding>() {

    /**
     * Read from the arguments set by XbqLoginActivity; missing arguments mean false, which hides
     * the other-login panel.
     */
    private val showOtherLoginType by lazy {
        arguments?.getBoolean(XbqLoginActivity.EXTRA_SHOW_OTHER_LOGIN_TYPE, false) ?: false
    }

    /**
     * Created on first use with the app id from system config, and only touched by the WeChat
     * button, which is attached only after that id was found non-empty.
     */
    private val wxApi by lazy {
        WXAPIFactory.createWXAPI(requireContext(), DsAppInfoSpHelper.sysConfigStr(SysConfigEnum.WX_APPID))
    }

    @Inject
    lateinit var wxEnvChecker: WxEnvChecker

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * 更新“登录按钮”状态
     */
    private fun updateLoginButton() {
        val userName = binding.etUserName.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()

        // Example: name "a" with password " " trims to a blank password, so the button stays
        // disabled even with the box checked.
        val canLogin = !(
                userName.isBlank()
                        || password.isBlank()
                        || !binding.ckbReadPrivacyAlready.isChecked)
        binding.loginButton.isEnabled = canLogin
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 设置用户协议和隐私政策文本
        binding.ckbReadPrivacyAlready.text = binding.ckbReadPrivacyAlready.context.let {
            val spannableString = SpannableString("已阅读并同意《用户协议》及《隐私政策》")
            // In this 19-character text, 《用户协议》 starts at index 6 and 《隐私政策》 at 13. Each title is
            // 6 characters long, so the spans cover 6..12 and 13..19. Any change to the titles
            // must keep the +6 in step, and LinkMovementMethod set below is what lets the spans
            // receive taps.
            val agreementIndex = spannableString.indexOf("《用户协议》", 0, false)
            val agreementSpan = UserAgreementSpan(it)
            val policyIndex = spannableString.indexOf("《隐私政策》", 0, false)
            val policySpan = PrivacyPolicySpan(it)
            spannableString.apply {
                setSpan(
                    agreementSpan,
                    agreementIndex,
                    agreementIndex + 6,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    policySpan,
                    policyIndex,
                    policyIndex + 6,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        //设置可以点击span的监听
        binding.ckbReadPrivacyAlready.movementMethod = LinkMovementMethod.getInstance()
        
        // 设置登录按钮点击事件
        binding.loginButton.setOnClickListener {
            // This runs only while updateLoginButton has enabled the button. doLogin reads the
            // fields itself and does not recheck the agreement box.
            doLogin(this)
        }
        
        // 设置注册按钮点击事件
        binding.goRegisterButton.setOnClickListener {
            (requireActivity() as? XbqLoginActivity)?.binding?.vp?.setCurrentItem(1, true)
        }
        
        // 设置隐私协议复选框点击事件
        binding.ckbReadPrivacyAlready.setOnCheckedChangeListener { _, _ ->
            updateLoginButton()
        }

        //监听用户名变化
        binding.etUserName.addTextChangedListener(object : TextWatcher {
            // The name and password watchers, together with the checkbox listener, re-run
            // updateLoginButton, so the button follows every edit and toggle.
            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        //监听密码变化
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        //准备第三方登录
        binding.otherLoginTypePanel.run {
            visibility = if (showOtherLoginType) {
                // The panel shows only when a WeChat app id is set and the checker returns exactly
                // the configured-environment message. Any other result hides the panel, and the
                // button handler is then never attached.
                if (DsAppInfoSpHelper.sysConfigStr(SysConfigEnum.WX_APPID)
                        .isNotEmpty() && wxEnvChecker.checkEnv() == "微信开放平台环境已配置好"
                ) {
                    //微信配置好了
                    //微信登录
                    binding.btnWxLogin.onClick {
                        //1.判断用户协议是否已阅读
                        if (!binding.ckbReadPrivacyAlready.isChecked) {
                            // The agreement must be accepted for WeChat login as well, since this
                            // path does not go through the disabled login button.
                            ToastUtils.showShort("请勾选已同意《用户协议》及《隐私政策》")
                            return@onClick
                        }
                        //2.版本环境是否安装
                        try {
                            val req = SendAuth.Req().apply {
                                scope = "snsapi_userinfo"
                                // This state tag is what XbqLoginActivity.onWxAuthEvent requires
                                // before handling an auth result.
                                state = "wxlogin"
                            }
                            val sendReqResult = wxApi.sendReq(req)
                            // sendReq returns false when the request could not be sent, and
                            // exceptions from the SDK are caught below and shown with their
                            // message.
                            if (!sendReqResult) {
                                ToastUtils.showShort("登录失败")
                            }
                        } catch (e: Throwable) {
                            ToastUtils.showShort("登录失败,${e.message}")
                            return@onClick
                        }

                    }
                    View.VISIBLE
                } else {
                    //微信配置错误
                    View.GONE
                }
            } else {
                View.GONE
            }
        }
    }

    companion object {

        const val DEFAULT_INT = 0

        /**
         * 登录操作
         */
        private fun doLogin(fragment: XbqLoginFragment) {
            val userName = fragment.binding.etUserName.text.toString().trim()
            val password = fragment.binding.etPassword.text.toString().trim()
            // Field values are captured before launching, so later edits do not change the
            // submitted credentials.
            fragment.launch {
                val resp = fragment.userRepository.login(userName, password)
                if (resp.success()) {
                    val activity = fragment.requireActivity()
                    // RESULT_OK tells the caller of the login activity that sign-in succeeded.
                    activity.setResult(Activity.RESULT_OK)
                    //登录成功
                    activity.finish()
                    return@launch
                }
                // On failure the server message is shown and the fields keep their values for
                // another try.
                ToastUtils.showShort(resp.message)
            }
        }
    }


}
