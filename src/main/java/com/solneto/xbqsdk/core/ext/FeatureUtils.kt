/*
 * Gates a callback behind access to the "MAP_VR" feature. ensureFeature waits for the host to be
 * ready, then runs the callback right away if the device has the feature or full access. Otherwise
 * it spends one free trial through tryUseFreeTrial, and if none is left it launches the intent
 * from XbqSdk.featureIntentFactory, handing the callback to the launch callback. Trial usage is
 * counted per where value in StorageHolder's repository, so separate entry points each get their
 * own allowance.
 */
package com.solneto.xbqsdk.core.ext

import android.app.Activity

import androidx.fragment.app.Fragment

import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.net.constants.SysConfigEnum

import unnamed.ActivityLaunchCallback
import unnamed.ActivityLauncher
import unnamed.DeviceCheck
import unnamed.FragmentLaunchCallback
import unnamed.StorageHolder
import unnamed.runWhenReady

/** 确保：有权限或已领取试用，才继续 */
fun ensureFeature(callback: () -> Unit, where: String, activity: Activity) {
    activity.runWhenReady {
        val feature = "MAP_VR"
        val hasFullAccess = DeviceCheck.hasFullAccess()
        // `or` does not short-circuit, but both operands are plain Booleans that have already been
        // computed here.
        if (DeviceCheck.hasFeature(feature) or hasFullAccess) {
            callback()
            return@runWhenReady
        }

        // A successful trial has already invoked the callback, so returning here stops it from
        // running twice.
        if (tryUseFreeTrial(where, callback)) return@runWhenReady

        val intent = XbqSdk.featureIntentFactory.invoke(activity, feature)
        ActivityLauncher.launchFromActivity(activity, intent, ActivityLaunchCallback(callback))
    }
}

/** Fragment 版的 “确保有权限/可试用” */
fun ensureFeature(callback: () -> Unit, where: String, fragment: Fragment) {
    fragment.runWhenReady {
        val feature = "MAP_VR"
        val hasFullAccess = DeviceCheck.hasFullAccess()
        if (DeviceCheck.hasFeature(feature) or hasFullAccess) {
            callback()
            return@runWhenReady
        }
        if (tryUseFreeTrial(where, callback)) return@runWhenReady

        // requireContext throws if the fragment is not attached, which is why this runs inside
        // runWhenReady.
        val context = fragment.requireContext()
        val intent = XbqSdk.featureIntentFactory.invoke(context, feature)
        ActivityLauncher.launchWithFragmentManager(
            fragment.childFragmentManager,
            intent,
            FragmentLaunchCallback(callback)
        )
    }
}


/** ensureFeature under the names the VIP hint calls it by. */
fun Activity.ensureVipInActivity(where: String, callback: () -> Unit) = ensureFeature(callback, where, this)

fun Fragment.ensureVipInFragment(where: String, callback: () -> Unit) = ensureFeature(callback, where, this)

/** 免费试用（含记数），成功返回 true 并执行 callback */
fun tryUseFreeTrial(where: String, callback: () -> Unit): Boolean {
    // A missing or non-numeric config value becomes 0, which turns off free trials entirely.
    val freeTrialAmount = DeviceCheck.getSysConfig(SysConfigEnum.FREE_TRIALS).toIntOrNull() ?: 0
    if (freeTrialAmount <= 0) return false

    // Each where gets its own counter key; for example, where = "home" gives "use_amounthome".
    val key = "use_amount$where"
    val repository = StorageHolder.repository
    // If loading or reading fails, stored stays 0, so the count for this key starts from zero.
    var stored: Any = 0
    try {
        repository.ensureLoaded()
        val value = repository.cache[key]
        if (value != null) {
            stored = value
        }
    } catch (e: Exception) {
        // 读取失败时按 0 计
    }
    val used = (stored as Number).toInt()

    // For example, with FREE_TRIALS at 3 and used at 2, the count is saved as 3 and the callback
    // runs. The next call sees 3 and returns false.
    if (used < freeTrialAmount) {
        // The increment and save happen under the repository's monitor, so the new count is
        // persisted before the callback runs.
        synchronized(repository) {
            repository.cache[key] = used + 1
            repository.save()
        }
        callback()
        return true
    }
    return false
}
