/*
 * Shows the user's account page: it copies the login and VIP state into the views and wires
 * buttons for feedback, the legal pages, sharing, about, account deletion, logout, login and
 * buying VIP. The fragment stays subscribed to the default EventBus from onCreate to onDestroy, so
 * a UserInfoChanged event re-runs updateLoginState on the main thread. Each button that can change
 * the account also calls updateLoginState from its own callback.
 */
package com.velmevio.mapvrui2.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.velmevio.mapvrui2.databinding.FragmentMeBinding
import com.velmevio.tysdgqdt.R
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.core.ext.requireLogin
import com.solneto.xbqsdk.core.ui.XbqFeedbackActivity
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity
import com.solneto.xbqsdk.net.common.vo.LoginVO
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppHelper
import unnamed.DeviceCheck
import unnamed.JsonUtils
import unnamed.ShareHelper
import unnamed.SpUtils
import unnamed.UserRepository
import unnamed.checkLogin
import org.greenrobot.eventbus.EventBus
import unnamed.setClickListener
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class MeFragment : Hilt_MeFragment<FragmentMeBinding>() {

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice, so this call must stay in a method that runs once per instance.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Main-thread delivery is required because updateLoginState writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: UserInfoChanged) {
        updateLoginState()
    }

    /**
     * This runs on every return to the page, so the status bar is set up again and login or VIP
     * changes made on other screens are shown; the click listeners are also set again on each
     * resume.
     */
    override fun onResume() {
        super.onResume()
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(true)
        // Register the page's title bar view with the immersion bar
        bar.titleBar(R.id.titlebar)
        bar.init()
        updateLoginState()

        setClickListener(binding.btnFeedback) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(XbqFeedbackActivity::class.java)
        }

        setClickListener(binding.btnPrivacy) {
            startActivity(XbqSdk.privacyIntentFactory(requireContext()))
        }
        setClickListener(binding.btnUserAgreement) {
            startActivity(XbqSdk.userAgreementIntentFactory(requireContext()))
        }
        setClickListener(binding.btnShareApp) {
            ShareHelper.share(requireContext())
        }
        setClickListener(binding.btnAboutus) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(XbqAboutActivity::class.java)
        }

        setClickListener(binding.btnDeleteUser) {
            // The callback runs after the account is deleted: it shows a success tip, then the
            // refresh hides the account controls.
            AppHelper.showLogoutDialog(requireActivity(), userRepository) {
                TipDialog.show("帐号注销成功", WaitDialog.TYPE.SUCCESS)
                updateLoginState()
            }
        }

        setClickListener(binding.btnExitLogin) {
            // The logout is local and has no callback, so the view is refreshed right after it.
            DeviceCheck.logout()
            updateLoginState()
        }

        setClickListener(binding.btnLogin) {
            checkLogin(this) {
                updateLoginState()
            }
        }

        setClickListener(binding.btnBuyVip) {
            // The refresh is passed as the callback, so the VIP label and buy panel update once
            // the login or purchase flow finishes.
            requireLogin({ updateLoginState() }, "mine_fragment", this)
        }
    }

    /**
     * VIP status comes from the "MAP_VR" feature and login from DeviceCheck. For example, a
     * logged-in user without the feature gets "普通用户" in black, the buy panel is shown and the
     * login button is hidden. When logged out, every account-only control is hidden.
     */
    fun updateLoginState() {
        val isVip = DeviceCheck.hasFeature("MAP_VR")
        val isLogin = DeviceCheck.isLoggedIn()
        if (isLogin) {
            // If no user JSON is stored under USER_KEY, or it parses to null, the name falls back
            // to an empty string.
            binding.tvUserName.text = SpUtils.getInstance(DeviceCheck.PREF_NAME)
                .getString(DeviceCheck.USER_KEY, null)
                ?.let { JsonUtils.fromJson(LoginVO::class.java, it) as LoginVO? }?.userName ?: ""
            binding.tvVipDesc.visibility = View.VISIBLE
            binding.tvVipDesc.text = if (isVip) "VIP用户" else "普通用户"
            binding.tvVipDesc.setTextColor(if (isVip) Color.RED else Color.BLACK)
            binding.btnLogin.visibility = View.GONE
            binding.buyVipPanel.visibility = if (!isVip) View.VISIBLE else View.GONE
            binding.btnDeleteUser.visibility = View.VISIBLE
            binding.btnExitLogin.visibility = View.VISIBLE
        } else {
            binding.tvUserName.text = "您还未登录"
            binding.tvVipDesc.visibility = View.GONE
            binding.btnLogin.visibility = View.VISIBLE
            binding.buyVipPanel.visibility = View.GONE
            binding.btnDeleteUser.visibility = View.GONE
            binding.btnExitLogin.visibility = View.GONE
        }
    }
}
