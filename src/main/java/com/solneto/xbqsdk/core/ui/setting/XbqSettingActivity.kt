/*
 * Builds a settings screen that opens OtherSettingActivity, logs the user out, or deletes the
 * account. The logout and delete buttons are visible only while DeviceCheck reports a login.
 * Logout runs DeviceCheck.logout(), posts UserInfoChanged on the default EventBus and calls
 * finish(). Deletion passes the same steps, plus a success tip, as a lambda to
 * AppHelper.showLogoutDialog together with the injected userRepository.
 */
package com.solneto.xbqsdk.core.ui.setting

import android.os.Bundle
import android.view.View
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.blankj.utilcode.util.ActivityUtils
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.databinding.XbqActivitySettingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppHelper
import unnamed.CommonApi
import unnamed.DeviceCheck
import unnamed.LogNavigationListener
import unnamed.PanoramaPresenter
import unnamed.UserRepository
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class XbqSettingActivity: Hilt_XbqSettingActivity<XbqActivitySettingBinding>() {

    @Inject lateinit var commonApi: CommonApi
    @Inject lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(LogNavigationListener(this, 3))

        PanoramaPresenter.setOnClick(binding.btnOtherSetting) {
            ActivityUtils.startActivity(OtherSettingActivity::class.java)
        }
        PanoramaPresenter.setOnClick(binding.btnLoginOut) {
            DeviceCheck.logout()
            // The event is posted after logout() returns, so subscribers that refresh on it read
            // the logged-out state.
            EventBus.getDefault().post(UserInfoChanged())
            finish()
        }
        PanoramaPresenter.setOnClick(binding.btnDeleteAccount) {
            AppHelper.showLogoutDialog(this, userRepository) {
                DeviceCheck.logout()
                EventBus.getDefault().post(UserInfoChanged())
                finish()
                // finish() only asks for the activity to close, so the tip is still shown after it
                // is called.
                TipDialog.show("帐号注销成功", WaitDialog.TYPE.SUCCESS)
            }
        }

        // Visibility is read once in onCreate, so a later login change shows only after the
        // activity is recreated. GONE also frees the buttons' layout space.
        binding.btnLoginOut.visibility = if (DeviceCheck.isLogin()) { View.VISIBLE } else { View.GONE }
        binding.btnDeleteAccount.visibility = if (DeviceCheck.isLogin()) { View.VISIBLE } else { View.GONE }

    }


}
