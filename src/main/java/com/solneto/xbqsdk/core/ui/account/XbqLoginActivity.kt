/*
 * Hosts account sign-in as a two-page pager, with the login fragment at page 0 and the register
 * fragment at page 1. The activity finishes with RESULT_OK once a login succeeds. It also
 * completes WeChat login through an EventBus subscription that lives between onCreate and
 * onDestroy. That subscription receives the authorization result and exchanges the code with the
 * server through CommonApi. It then stores the returned session in DsAppInfoSpHelper and posts
 * UserInfoChanged.
 */
package com.solneto.xbqsdk.core.ui.account

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.component.activity.VBFragment
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.core.event.WxAuthEvent
import com.solneto.xbqsdk.databinding.XbqActivityLoginBinding
import com.solneto.xbqsdk.net.common.dto.AppWxLoginDto
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CommonApi
import unnamed.DsAppInfoSpHelper

/**
 * 登录Activity
 *
 */
@AndroidEntryPoint
class XbqLoginActivity : Hilt_XbqLoginActivity<XbqActivityLoginBinding>() {

    /**
     * 能否返回(点击返回键是否有效)
     */
    private val canReturnBack by lazy { intent.getBooleanExtra(EXTRA_CAN_RETURN_BACK, false) }

    /**
     * 是否显示第三方登录
     */
    private val showOtherLoginType by lazy { intent.getBooleanExtra(EXTRA_SHOW_OTHER_LOGIN_TYPE, false) }

    @Inject
    lateinit var commonApi: CommonApi

    override fun onBackPressed() {
        // On the register page, back returns to login instead of leaving. On the login page, the
        // activity leaves only when the caller passed EXTRA_CAN_RETURN_BACK as true, so by default
        // back does nothing here.
        if (binding.vp.currentItem == 1) {
            //返回到登录界面
            binding.vp.setCurrentItem(0, true)
            return
        }
        if (canReturnBack) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with the unregister in onDestroy so the bus stops holding this
        // activity once it is gone.
        EventBus.getDefault().register(this)
        val loginFragment = XbqLoginFragment().apply {
            arguments = bundleOf(EXTRA_SHOW_OTHER_LOGIN_TYPE to showOtherLoginType)
        }
        // Positions in this list are the page indices used by go, onBackPressed and the login
        // fragment's register button.
        val fragmentList = arrayListOf<VBFragment<*>>(loginFragment, XbqRegisterFragment())
        binding.vp.run {
            // Swiping is off, so pages change only from code, and a limit of 2 keeps both pages
            // created while switching.
            isUserInputEnabled = false
            offscreenPageLimit = 2
            adapter = object : FragmentStateAdapter(this@XbqLoginActivity) {
                override fun createFragment(position: Int): Fragment {
                    return fragmentList[position]
                }

                override fun getItemCount(): Int {
                    return fragmentList.size
                }
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxAuthEvent(event: WxAuthEvent) {
        // Only handles auth results tagged with the state the login fragment sets, and ignores
        // every other WeChat auth result.
        if (event.state != "wxlogin") {
            return
        }
        if (event.success) {
            //微信授权成功
            lifecycleScope.launch {
                val resp = commonApi.wxLogin(
                    AppWxLoginDto(DsAppInfoSpHelper.sysConfigStr(SysConfigEnum.WX_APPID), event.code)
                )
                if (resp.success()) {
                    //服务器登录成功
                    DsAppInfoSpHelper.saveLoginData(resp.data!!)
                    DsAppInfoSpHelper.saveUserNameType("USER_TYPE_WXLOGIN")
                    DsAppInfoSpHelper.loginState.set(true)
                    //登录成功
                    ToastUtils.showShort("登录成功")
                    EventBus.getDefault().post(UserInfoChanged())
                    setResult(RESULT_OK)
                    finish()
                    return@launch
                }
                // A server rejection shows its message and leaves the activity open for another
                // attempt.
                ToastUtils.showShort(resp.message)
            }
            return
        }
        //微信授权失败
        ToastUtils.showShort(event.errMessage)
    }

    /** Shows page [index] of the pager: 0 login, 1 register. */
    fun go(index: Int) {
        binding.vp.setCurrentItem(index, true)
    }

    companion object {

        const val DEFAULT_INT = 0

        /**
         * 是否显示第三方登录
         */
        const val EXTRA_SHOW_OTHER_LOGIN_TYPE = "showOtherLoginType"

        /**
         * 能否返回(点击返回键是否有效)
         */
        const val EXTRA_CAN_RETURN_BACK = "canReturnBack"
    }
}
