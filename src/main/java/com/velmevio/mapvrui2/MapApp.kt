/*
 * Configures the XbqSdk singleton at process start with product and server settings, a privacy
 * page chosen by install channel, and lambdas the SDK calls later to name features and build
 * intents for the login, main and VIP purchase screens. Because this runs in Application.onCreate,
 * these values are in place before any activity starts.
 */
package com.velmevio.mapvrui2

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.velmevio.mapvrui2.ui.BuyVipActivity
import com.velmevio.mapvrui2.ui.LoginActivity
import com.velmevio.mapvrui2.ui.MainActivity
import com.velmevio.mapvrui2.vip.FeatureEnum
import com.solneto.xbqsdk.XbqSdk
import unnamed.BaseApplication

open class MapApp : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        XbqSdk.apply {
            productId = "MAP_VR"
            serverUrl = "https://api.mapvr-host.example"
            xlyServerUrl = "xly/webcloud/"

            // The channel comes from the application meta-data; if the package lookup throws
            // NameNotFoundException, the stack trace is printed and the channel becomes an empty
            // string.
            val channel = try {
                val appInfo: ApplicationInfo = packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
                appInfo.metaData.get("UMENG_CHANNEL").toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            // Only the c360 channel gets the alternate privacy page; every other channel value,
            // including the fallback, gets the default one.
            privacyUrl = if (channel == "c360") {
                "http://privacy.app-maker.example/earthdq_no_luyin.html"
            } else {
                "http://privacy.app-maker.example/earthdq.html"
            }
            userAgreementUrl ="https://api.sdk-maker.example/xbqstatic/useragreement/mapvr_hp.html"

            productType = "1"

            // Feature name -> its description, or the name itself when unknown
            featureDescriber = { name ->
                FeatureEnum.values().firstOrNull { it.name == name }?.desc ?: name
            }
            loginIntentFactory = {
                Intent(it, LoginActivity::class.java)
            }
            customIntentFactory = {
                Intent(it, MainActivity::class.java)
            }
            // The requested feature is passed to BuyVipActivity as the "feature" extra.
            vipIntentFactory = { context, feature ->
                Intent(context, BuyVipActivity::class.java).apply {
                    putExtra("feature", feature)
                }
            }
        }
    }
}
