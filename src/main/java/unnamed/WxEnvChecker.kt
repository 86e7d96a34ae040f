package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager

/**
 * Whether this app is set up for the WeChat open platform: WeChat answers logins and payments only
 * through the app's declared <package>.wxapi.WXEntryActivity and WXPayEntryActivity.
 */
class WxEnvChecker(private val activity: Activity) {
    fun checkEnv(): String {
        val missing = listOf("WXEntryActivity", "WXPayEntryActivity").filter {
            try {
                activity.packageManager.getActivityInfo(ComponentName(activity, "${activity.packageName}.wxapi.$it"), 0)
                false
            } catch (e: PackageManager.NameNotFoundException) {
                true
            }
        }
        return if (missing.isEmpty()) "微信开放平台环境已配置好" else "未声明微信回调页面：" + missing.joinToString("、")
    }
}
