/*
 * Gates app start on privacy consent. showPrivacy checks a flag in the app's package-named
 * SharedPreferences. Without the flag, it shows XbqSdk's privacy dialog, where agreeing runs
 * initSdks and then onAgree, and refusing finishes the activity. With the flag set, it does both
 * directly. initSdks is also what stores the flag, so any call to it marks consent and the dialog
 * is skipped on later launches.
 */
package com.solneto.xbqsdk.core.ext

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.DialogX
import com.uc.crashsdk.export.CrashApi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import com.solneto.xbqsdk.XbqSdk

import unnamed.CrashTimeCallback
import unnamed.SpUtils
import unnamed.UmUtil

fun FragmentActivity.showPrivacy(onAgree: () -> Unit) {
    val sp = getSharedPreferences(packageName, Context.MODE_PRIVATE)
    val isAgreed = sp.getBoolean("IS_AGREE_PRIVACY", false)
    if (!isAgreed) {
        XbqSdk.showPrivacyDialogImpl.invoke(this, {
            initSdks()
            onAgree()
        }, {
            this.finish() // 拒绝则退出
        })
    } else {
        initSdks()
        onAgree()
    }
}

/**
 * WelcomeActivity's name for showPrivacy.
 */
fun FragmentActivity.requirePrivacyAgreement(onAgree: () -> Unit) = showPrivacy(onAgree)

fun FragmentActivity.initSdks() {
    // commit writes the consent flag synchronously before any SDK starts, so a crash during
    // initialization still leaves consent recorded.
    getSharedPreferences(packageName, Context.MODE_PRIVATE)
        .edit()
        .putBoolean("IS_AGREE_PRIVACY", true)
        .commit()

    LogUtils.getConfig().apply {
        setGlobalTag("lhp")
        setLogHeadSwitch(false)
        // 从SP中读取是否启用日志相关配置，默认为true
        setLogSwitch(SpUtils.getInstance("logConfig").sp.getBoolean("enableLog", true))
        setLog2FileSwitch(SpUtils.getInstance("logConfig").sp.getBoolean("enableLog2File", true))
    }

    DialogX.init(this.applicationContext)

    val context = applicationContext
    val appKey = UmUtil.getMetaValue(context, "UMENG_APPKEY")
    var channel = UmUtil.getMetaValue(context, "UMENG_CHANNEL")
    // The "360" channel value is rewritten to "q360" before it is handed to UMConfigure.init, and
    // every other channel passes through unchanged.
    if ("360" == channel) channel = "q360"

    UMConfigure.init(
        context.applicationContext,
        appKey,
        channel,
        UMConfigure.DEVICE_TYPE_PHONE,
        ""
    )

    // 数据统计初始化
    UMConfigure.setLogEnabled(true)
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    // 崩溃捕获
    MobclickAgent.setCatchUncaughtExceptions(true)
    UMConfigure.setProcessEvent(true)
    // The Bundle of custom info is passed to CrashApi before the UMCrash callback is registered.
    val ucParams = Bundle()
    ucParams.putBoolean("mCallNativeDefaultHandler", true)
    CrashApi.getInstance().updateCustomInfo(ucParams)
    UMCrash.registerUMCrashCallback(CrashTimeCallback())
}
