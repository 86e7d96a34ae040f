/*
 * Reports in one string the first missing piece, checking the config's app ID before the manifest
 * entry, or success when both exist.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import com.solneto.xbqsdk.net.constants.SysConfigEnum

/**
 * Checks that WeChat login can work in this app: a WX_APPID in the server config, and the
 * `<package>.wxapi.WXEntryActivity` that WeChat answers to, declared in the manifest.
 */
class WxEnvChecker(private val activity: Activity) {

    fun checkEnv(): String {
        if (DeviceCheck.getString(SysConfigEnum.WX_APPID).isEmpty()) {
            return "未配置微信AppID"
        }
        // Built from the runtime package name, so the class must live under exactly that package.
        val entry = ComponentName(activity.packageName, activity.packageName + ".wxapi.WXEntryActivity")
        try {
            // Only the exception matters here: getActivityInfo throws NameNotFoundException when
            // no such activity is declared.
            activity.packageManager.getActivityInfo(entry, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return "未配置" + entry.className
        }
        return "微信开放平台环境已配置好"
    }
}
