/*
 * Builds a settings screen that attaches listeners to the toolbar, back button and developer-info
 * button, and fills a warning text that asks the user to add this app to the system's protection
 * whitelist because power saving can kill it during location.
 */
package com.solneto.xbqsdk.core.ui.setting

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.solneto.xbqsdk.databinding.XbqActivityOtherSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BackClickListener
import unnamed.DevInfoNavigationListener
import unnamed.FullscreenClickListener

@AndroidEntryPoint
class OtherSettingActivity: Hilt_OtherSettingActivity<XbqActivityOtherSettingBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(BackClickListener(this, 3))
        binding.backButton.setOnClickListener(FullscreenClickListener(this, 6))
        binding.devInfoButton.setOnClickListener(DevInfoNavigationListener(this, 4))
        // The app name is read twice from AppUtils.getAppName() each time onCreate runs, so both
        // bracketed mentions always match.
        binding.warningText.text = "系统为了省电会在定位过程中误杀【${AppUtils.getAppName()}】，需要您将【${AppUtils.getAppName()}】加入保护白名单。"

    }


}
