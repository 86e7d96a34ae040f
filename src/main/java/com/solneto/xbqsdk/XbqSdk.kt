/*
 * Holds process-wide SDK settings (product identity, server and page URLs, and the Application)
 * plus the function values the app calls to build Intents for the login, VIP, privacy and
 * agreement pages and to show the privacy dialog. The factories are function-typed values, and the
 * login and VIP ones are vars that the host can replace. loginIntentFactory and vipIntentFactory
 * read and write the same backing vars as loginActivityIntentFactory and vipActivityIntentFactory,
 * and featureIntentFactory reads the VIP one. The privacy and agreement factories read their URL
 * and app only when invoked, so those must be set before either runs.
 */
package com.solneto.xbqsdk

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.solneto.xbqsdk.core.ui.XbqWebviewActivity
import com.solneto.xbqsdk.core.ui.account.XbqLoginActivity
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipUIData
import com.solneto.xbqsdk.core.ui.setting.PrivacyDialogFragment

import unnamed.AppHelper
import unnamed.TextUtils

object XbqSdk {

    /**
     * 产品名称
     */
    var productName: String = ""
    /**
     * 产品ID
     */
    @JvmField
    var productId: String = ""
    /**
     * 产品类型
     */
    @JvmField
    var productType: String = "1"

    /**
     * 服务器地址
     */
    var serverUrl: String = ""
        // The system property xbq.serverUrl, when given, wins over the value set: the start points
        // the app at the stand-in server with it.
        set(value) {
            // The property lookup runs on every assignment; with the property absent, the assigned
            // value is stored unchanged.
            field = System.getProperty("xbq.serverUrl") ?: value
        }

    /**
     * 内容服务路径，接在serverUrl之后
     */
    var xlyServerUrl: String = ""

    /**
     * 隐私政策地址
     */
    var privacyUrl: String = ""

    /**
     * 用户协议地址
     */
    var userAgreementUrl: String = ""

    /**
     * Reading app before it is assigned throws UninitializedPropertyAccessException, and both
     * web-page factories read it on every call.
     */
    lateinit var app: Application

    /**
     * Identity mapping used as the default featureDescriber: a feature name comes back unchanged.
     */
    private object FeatureDescriber : Function1<String, String>{
        override fun invoke(it: String) = it
    }

    var customIntentFactory: ((Context) -> (Intent))? = null

    /**
     * 登录Activity构造器
     */
    var loginActivityIntentFactory: ((Context) -> Intent) = LoginActivityIntentFactory
    var featureDescriber: ((String) -> String) = FeatureDescriber
    var vipActivityIntentFactory: ((Context, String) -> Intent) = VipActivityIntentFactory

    /** The VIP page the feature gate opens: vipActivityIntentFactory under the gate's name. */
    val featureIntentFactory: ((Context, String) -> Intent)
        get() = vipActivityIntentFactory

    /**
     * MapApp's name for loginActivityIntentFactory: one factory under both names.
     */
    var loginIntentFactory: ((Context) -> Intent)
        get() = loginActivityIntentFactory
        set(value) {
            // Writes the shared backing var, so a factory set under either name is what both names
            // return.
            loginActivityIntentFactory = value
        }

    /**
     * MapApp's name for vipActivityIntentFactory: one factory under both names.
     */
    var vipIntentFactory: ((Context, String) -> Intent)
        get() = vipActivityIntentFactory
        set(value) {
            // Also changes what featureIntentFactory returns, because that getter reads the same
            // var.
            vipActivityIntentFactory = value
        }

    /**
     * Vip Activity构造器
     */
    private object VipActivityIntentFactory : Function2<Context, String, Intent> {
        /**
         * Wraps the feature in XbqVipUIData with a fixed second argument, then puts it both as the
         * plain "feature" extra and inside the whole uiData under "vipUiData".
         */
        override fun invoke(context: Context, feature: String): Intent {
            val uiData = XbqVipUIData(feature, "解锁VIP特权")
            val intent = Intent(context, XbqVipActivity::class.java)
            intent.putExtra("feature", uiData.feature)
            intent.putExtra("vipUiData", uiData)
            return intent
        }
    }

    /**
     * 登录Activity构造器
     */
    private object LoginActivityIntentFactory : Function1<Context, Intent> {
        override fun invoke(context: Context): Intent {
            // A new Intent is built on each call, so callers can change it without affecting later
            // ones.
            val intent = Intent(context, XbqLoginActivity::class.java)
            intent.putExtra("canReturnBack", false)
            intent.putExtra("showOtherLoginType", false)
            return intent
        }
    }

    /**
     * 隐私政策构造器
     */
    val privacyIntentFactory: ((Context) -> Intent) = object : Function1<Context, Intent> {
        override fun invoke(it: Context): Intent {
            val intent = Intent(it, XbqWebviewActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra(
                "url", privacyUrl +
                        "?n=" + TextUtils.encode(AppHelper.getAppName(app))
                        + "&gs=" + TextUtils.encode(AppHelper.getMetaData(app, "COMPANY"))
                        + "&qq=" + AppHelper.getMetaData(app, "QQ")
                        + "&pkg=" + app.packageName
                        + "&market=" + AppHelper.getMetaData(app, "UMENG_CHANNEL")
                        + "&version=" + app.packageManager.getPackageInfo(
                    app.packageName,
                    0
                ).versionCode
            )
            return intent
        }
    }

    /**
     * 用户协议构造器
     */
    val userAgreementIntentFactory: ((Context) -> Intent) = object : Function1<Context, Intent> {
        override fun invoke(it: Context): Intent {
            val intent = Intent(it, XbqWebviewActivity::class.java)
            intent.putExtra("title", "用户协议")
            // Same query as the privacy page; only the base URL and the title differ.
            intent.putExtra(
                "url", userAgreementUrl +
                        "?n=" + TextUtils.encode(AppHelper.getAppName(app))
                        + "&gs=" + TextUtils.encode(AppHelper.getMetaData(app, "COMPANY"))
                        + "&qq=" + AppHelper.getMetaData(app, "QQ")
                        + "&pkg=" + app.packageName
                        + "&market=" + AppHelper.getMetaData(app, "UMENG_CHANNEL")
                        + "&version=" + app.packageManager.getPackageInfo(
                    app.packageName,
                    0
                ).versionCode
            )
            return intent
        }
    }

    private object ShowPrivacyDialogImpl :
        Function3<FragmentActivity, (() -> Unit), (() -> Unit), Unit> {
        override fun invoke(activity: FragmentActivity, onAgree: (() -> Unit), onReject: (() -> Unit)) {
            val dialog = PrivacyDialogFragment()
            // With isCancelable false, a back press or a tap outside does not dismiss the dialog.
            dialog.isCancelable = false
            dialog.agreeCallback = onAgree
            dialog.disagreeCallback = onReject
            // show commits a fragment transaction under the tag privacy_dialog, and calling it
            // after the activity has saved its state throws IllegalStateException.
            dialog.show(activity.supportFragmentManager, "privacy_dialog")
        }

    }

    /**
     * Public handle on the private object, so callers show the dialog through a plain function
     * value.
     */
    val showPrivacyDialogImpl: ((FragmentActivity, (() -> Unit), (() -> Unit)) -> Unit) =
        ShowPrivacyDialogImpl
}
