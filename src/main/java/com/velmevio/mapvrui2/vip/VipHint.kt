package com.velmevio.mapvrui2.vip

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.kongzue.dialogx.dialogs.CustomDialog
import com.velmevio.tysdgqdt.R
import com.solneto.xbqsdk.core.ext.ensureVipInActivity
import com.solneto.xbqsdk.core.ext.ensureVipInFragment
import com.blankj.utilcode.util.SizeUtils
import unnamed.DeviceCheck
import unnamed.VipHintBindView
import unnamed.showPermissionDialog

/**
 * Activity侧通用的VIP弹窗
 */
fun ensureVipHintForActivity(
    where: String,
    callback: () -> Unit,
    message: String = "",
    activity: Activity
) {
    // When access is already granted, no dialog is shown and the callback runs at once.
    if (hasMapVrAccess()) {
        callback();
        return
    }
    // The dialog cannot be cancelled; the callback is only reached through ensureVipInActivity.
    CustomDialog.build(VipHintBindView(message, {
        activity.ensureVipInActivity(where, callback)
    })).setCancelable(false)
        .setWidth(SizeUtils.dp2px(300f))
        .setMaskColor(
            ContextCompat.getColor(
                activity, R.color.dialogMaskColor
            )
        ).show(activity)
}

/**
 * Fragment侧通用的VIP弹窗
 */
fun ensureVipHintForFragment(
    where: String,
    callback: () -> Unit,
    message: String = "",
    fragment: Fragment
) {
    if (hasMapVrAccess()) {
        callback()
        return
    }
    fragment.showPermissionDialog(message) {
        fragment.ensureVipInFragment(where, callback)
    }

}

/**
 * 是否有权限使用 MapVR
 */
fun hasMapVrAccess(): Boolean {
    // Access holds if either check passes; the non-short-circuit or calls checkAccess even when
    // useDeviceApi is true.
    return DeviceCheck.useDeviceApi() or DeviceCheck.checkAccess(FeatureEnum.MAP_VR.toString())

}

/**
 * The names some screens call the VIP hint with: source = where, onVip = callback, sceneName = message.
 * sceneName has no default, so calls that leave it out or pass everything by position keep the forms above.
 */
fun ensureVipHintForActivity(source: String, onVip: () -> Unit, sceneName: CharSequence, activity: Activity) =
    ensureVipHintForActivity(source, onVip, sceneName.toString(), activity)

fun ensureVipHintForFragment(source: String, onVip: () -> Unit, sceneName: CharSequence, fragment: Fragment) =
    ensureVipHintForFragment(source, onVip, sceneName.toString(), fragment)
