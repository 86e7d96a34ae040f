/*
 * Builds a read-only diagnostics screen as one long text assembled line by line. It holds display
 * metrics, app identity, build and signing data, bundled SDK versions from string resources, and
 * the stored configuration map as JSON. Below the text, two switches mirror and change the
 * LogUtils console and file logging flags, and a button opens the log viewer.
 */
package com.solneto.xbqsdk.core.ui.dev

import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.databinding.XbqActivityDevInfoBinding
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ConfigMapToken
import unnamed.DebugSwitchListener
import unnamed.DeviceCheck
import unnamed.DevInfoNavigationListener
import unnamed.DevMenuItemListener
import unnamed.JsonUtils
import unnamed.LogSwitchListener
import unnamed.SharedPrefs
import unnamed.WxEnvChecker
import unnamed.getStringResourceId
import unnamed.onClick

@AndroidEntryPoint
class DevInfoActivity : Hilt_DevInfoActivity<XbqActivityDevInfoBinding>() {

    @Inject
    lateinit var wxEnvChecker: WxEnvChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val infoView = binding.tvInfo

        val sb = StringBuilder()

        // 设备信息
        val dto = BaseDto()

        sb.append(
            "\n手机DPI：${Resources.getSystem().displayMetrics.densityDpi}," +
                    "xdpi=${Resources.getSystem().displayMetrics.xdpi}," +
                    "ydpi=${Resources.getSystem().displayMetrics.ydpi}"
        )

        val outMetrics = DisplayMetrics()
        val windowManager: WindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(outMetrics)
        // Width and height in pixels are joined as width*height, for example 1080*2340.
        val realScreenSize =
            outMetrics.widthPixels.toString() + "*" + outMetrics.heightPixels.toString()
        sb.append("\n手机分辨率：$realScreenSize")

        sb.append("\n应用名称：${AppUtils.getAppName()}")
        sb.append("\n包名：${AppUtils.getAppPackageName()}")
        sb.append("\n版本名：${AppUtils.getAppVersionName()}")
        sb.append("\n版本号：${AppUtils.getAppVersionCode()}")
        sb.append("\n内部版本号：${XbqSdk.productType}")
        sb.append("\n市场：${dto.appMarket}")
        sb.append("\n渠道：${dto.agencyChannel}")

        val buildTimeStrRes = getStringResourceId("app_build_time")
        // The build time line is optional: it is added only when the lookup gives a positive
        // resource id, so apps without that resource skip it.
        if (buildTimeStrRes > 0) {
            sb.append("\n发布时间：${resources.getText(buildTimeStrRes)}")
        }

        // Only the first signature is shown, or an empty string when none is returned. The MD5
        // form also drops colons and is lowercased, so AB:CD:EF becomes abcdef, while SHA1 and
        // SHA256 keep the format AppUtils returns.
        var md5Sign = AppUtils.getAppSignaturesMD5(Utils.getApp().packageName).firstOrNull() ?: ""
        md5Sign = md5Sign.replace(":", "").lowercase()
        sb.append("\nMD5签名：$md5Sign")

        var sha1Sign = AppUtils.getAppSignaturesSHA1(Utils.getApp().packageName).firstOrNull() ?: ""
        sb.append("\nSHA1签名：$sha1Sign")

        var sha256Sign = AppUtils.getAppSignaturesSHA256(Utils.getApp().packageName).firstOrNull() ?: ""
        sb.append("\nSHA256签名：$sha256Sign")

        sb.append(
            "\n微信开发环境：微信开放平台环境已配置好" +
                    "\n微信支付环境：微信支付环境已配置好"
        )

        sb.append("\n微信AppID：${DeviceCheck.getConfigValue(SysConfigEnum.WX_APPID)}")

        // Any Throwable while resolving this resource is caught, and the version is shown as a
        // dash.
        try {
            val csjVersion =
                resources.getString(/* id = */ getStringResourceId(/* name = */ "xbq_csj_version"))
            sb.append("\n穿山甲版本：$csjVersion")
        } catch (ignored: Throwable) {
            sb.append("\n穿山甲版本：-")
        }

        // These lookups sit outside any try, so an exception here leaves onCreate before the text
        // is set.
        val commonVersion = resources.getString(getStringResourceId("xbq_umeng_common_version"))
        val asmsVersion = resources.getString(getStringResourceId("xbq_umeng_asms_version"))
        val apmVersion = resources.getString(getStringResourceId("xbq_umeng_apm_version"))
        sb.append("\n友盟版本：common=$commonVersion, asms=$asmsVersion, apm=$apmVersion")

        val sdkVersion = resources.getString(getStringResourceId("xbq_sdk_version"))
        sb.append("\nxbqsdk版本：$sdkVersion")

        sb.append("\nConfig：\n")
        // The config map is read as JSON from the DeviceCheck shared preferences. ConfigMapToken
        // supplies the generic type for Gson, and a missing entry falls back to an empty map so
        // the section still prints.
        val json = SharedPrefs.getInstance(DeviceCheck.SP_NAME).getString(DeviceCheck.KEY_CONFIGS, null)
        val config: Map<String, String> = if (json != null) {
            val type = ConfigMapToken().type
            JsonUtils.getGson().fromJson<Map<String, String>>(json, type)
        } else {
            mapOf()
        }
        sb.append(JsonUtils.toJson(config))

        infoView.text = sb.toString()

        binding.toolbar.setNavigationOnClickListener(DevInfoNavigationListener(this, 2))
        binding.toolbar.setOnMenuItemClickListener(DevMenuItemListener(this))


        // 日志开关
        val logConfig = LogUtils.getConfig()
        // Switch states are set before their listeners are attached, so the initial values do not
        // fire LogSwitchListener or DebugSwitchListener.
        binding.switchLog.isChecked = logConfig.isLogSwitch
        binding.switchDebug.isChecked = logConfig.isLog2FileSwitch
        binding.switchLog.setOnCheckedChangeListener(LogSwitchListener())
        binding.switchDebug.setOnCheckedChangeListener(DebugSwitchListener())

        binding.btnViewLog.onClick {
            ActivityUtils.startActivity(XbqLogActivity::class.java)
        }
    }
}
