/*
 * Drives a registration page with name, password, confirmation and an agreement checkbox whose
 * label holds two links. Each edit or checkbox change recomputes whether the register button is
 * enabled. A tap registers through the injected repository and then logs in with the same
 * credentials. A successful login returns RESULT_OK to the host activity and closes it; a failed
 * one switches the host pager to its first page.
 */
package com.solneto.xbqsdk.core.ui.account

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import androidx.core.widget.doAfterTextChanged
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqsdk.component.activity.VBFragment
import com.solneto.xbqsdk.databinding.XbqFragmentRegisterBinding
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.PrivacyPolicySpan
import unnamed.UserAgreementSpan
import unnamed.UserRepository
import unnamed.onClick

/**
 * Hilt injects userRepository when the fragment attaches, before onViewCreated wires the listeners
 * that use it.
 */
@AndroidEntryPoint
class XbqRegisterFragment : Hilt_XbqRegisterFragment<XbqFragmentRegisterBinding>() {


    @Inject
    lateinit var userRepository: UserRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAgreementText()
        setupListeners()
    }

    private fun initAgreementText() {
        binding.ckbReadPrivacyAlready.apply {
            val context = this.context
            val agreementText = "已阅读并同意《用户协议》及《隐私政策》"

            val userSpannable = UserAgreementSpan(context)
            val userStart = agreementText.indexOf("《用户协议》")

            val privacySpannable = PrivacyPolicySpan(context)
            val privacyStart = agreementText.indexOf("《隐私政策》")

            // Each span covers six characters, the bracketed title. In this 19-character label the
            // user agreement runs from 6 to 12 and the privacy policy from 13 to 19.
            val spannableString = SpannableString(agreementText).apply {
                setSpan(userSpannable, userStart, userStart + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(privacySpannable, privacyStart, privacyStart + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }

            text = spannableString
            // LinkMovementMethod lets the view route taps on its text to the spans set above.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setupListeners() {
        val goLoginListener = createGoLoginListener()
        binding.goLoginButton.setOnClickListener(goLoginListener)

        binding.btnRegister.onClick {
            doRegister()
        }

        binding.etUserName.doAfterTextChanged { updateRegisterButton() }
        binding.etPassword.doAfterTextChanged { updateRegisterButton() }
        binding.etPasswordConfirm.doAfterTextChanged { updateRegisterButton() }

        val privacyCheckListener = createPrivacyCheckListener()
        binding.ckbReadPrivacyAlready.setOnCheckedChangeListener(privacyCheckListener)
    }

    /**
     * go(0) is called only when the host is an XbqLoginActivity; with any other host the cast
     * yields null and the tap does nothing.
     */
    private fun createGoLoginListener() = View.OnClickListener {
        (requireActivity() as? XbqLoginActivity)?.go(0)
    }

    private fun doRegister() {
        // Values are trimmed the same way as in updateRegisterButton, so the credentials sent
        // match the ones that enabled the button.
        val userName = binding.etUserName.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()

        this.launch {
            (userRepository.register(userName, password)).let {
                // A failed registration shows the repository's message and ends the coroutine
                // without trying to log in.
                if (!it.success()) {
                    ToastUtils.showShort(it.message)
                    return@launch
                }
            }
            (userRepository.login(userName, password)).let {
                // Login reuses the newly registered credentials; only when it fails does the user
                // stay in the host and get a prompt to log in by hand.
                if (it.success()) {
                    val act = requireActivity()
                    act.setResult(Activity.RESULT_OK)
                    act.finish()
                } else {
                    ToastUtils.showShort("注册成功，请登录。")

                    // 注册成功，切换到第一页
                    (requireActivity() as? XbqLoginActivity)?.binding?.let { loginBinding ->
                        loginBinding.vp.setCurrentItem(0, true)
                    }
                }
            }
        }

    }

    private fun updateRegisterButton() {
        val userName = binding.etUserName.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()
        val passwordConfirm = binding.etPasswordConfirm.text.toString().trim()
        // Because values are trimmed first, an all-space name counts as blank and "abc " matches
        // "abc" as a confirmation. The checkbox must also be ticked.
        val allowRegister = !userName.isBlank() &&
                !password.isBlank() &&
                password == passwordConfirm &&
                binding.ckbReadPrivacyAlready.isChecked
        binding.btnRegister.isEnabled = allowRegister
    }

    /**
     * The checked value is ignored because updateRegisterButton reads the checkbox state itself.
     */
    private fun createPrivacyCheckListener() =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            updateRegisterButton()
        }
}
