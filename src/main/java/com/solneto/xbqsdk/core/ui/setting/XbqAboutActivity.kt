/*
 * Fills an about screen with this app's launcher icon, name, version and a support QQ number read
 * from ConfigStore. It also gives the icon a RepeatClickListener built from a click-count holder,
 * a last-click-time holder, the icon view and a callback that starts DevInfoActivity.
 */
package com.solneto.xbqsdk.core.ui.setting

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.StringUtils
import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity
import com.solneto.xbqsdk.databinding.XbqActivityAboutBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef
import unnamed.CommonApi
import unnamed.ConfigStore
import unnamed.RepeatClickListener

@AndroidEntryPoint
class XbqAboutActivity: Hilt_XbqAboutActivity<XbqActivityAboutBinding>() {

    @Inject lateinit var commonApi: CommonApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.titleToolbar.setNavigationOnClickListener {
            finish()
        }

        // Icon of this app, 0 when the package cannot be resolved
        val packageName = Utils.getApp().packageName
        var iconId = 0
        // A blank package name skips the lookup, and a lookup that throws NameNotFoundException is
        // only logged. In both cases iconId stays 0.
        if (!StringUtils.isSpace(packageName)) {
            try {
                val packageInfo = Utils.getApp().packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) {
                    iconId = packageInfo.applicationInfo!!.icon
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        // When iconId is still 0, ImageView treats it as no resource and shows no drawable.
        binding.iconApp.setImageResource(iconId)
        binding.appNameText.text = AppUtils.getAppName()
        binding.appVersionText.text = "版本号: ${AppUtils.getAppVersionName()}"
        // Whatever ConfigStore returns for the "QQ" key is placed directly into the string
        // template.
        binding.kefuQqText.text = "客服QQ: ${ConfigStore.getValue("QQ")}"

        // Repeated clicks on the icon open the developer info page
        val iconApp = binding.iconApp
        val callback: (View) -> Unit = { ActivityUtils.startActivity(DevInfoActivity::class.java) }
        // These Ref holders are mutable boxes passed to the listener, so its click count and click
        // time persist between clicks.
        val contiguousClickCount = IntRef()
        val contiguousClickTime = LongRef()
        // The stored time starts 60000 ms, one minute, before the screen opens rather than at
        // zero.
        contiguousClickTime.element = System.currentTimeMillis() - 60000
        iconApp.setOnClickListener(RepeatClickListener(contiguousClickCount, contiguousClickTime, callback, iconApp))

    }


}
