/*
 * Runs checkLogin on the fragment. Once that lets the block run, it builds the MAP_VR feature
 * intent from XbqSdk's factory and launches it through the fragment's child fragment manager,
 * wrapping callback in a FragmentLaunchCallback.
 */
package com.solneto.xbqsdk.core.ext

import androidx.fragment.app.Fragment
import com.solneto.xbqsdk.XbqSdk
import unnamed.ActivityLauncher
import unnamed.FragmentLaunchCallback
import unnamed.checkLogin

/** Logs in first when needed, then opens the VIP page; the callback runs when that page ends with RESULT_OK. */
fun requireLogin(callback: () -> Unit, where: String, fragment: Fragment) {
    checkLogin(fragment) {
        val intent = XbqSdk.featureIntentFactory.invoke(fragment.requireContext(), "MAP_VR")
        ActivityLauncher.launchWithFragmentManager(fragment.childFragmentManager, intent, FragmentLaunchCallback(callback))
    }
}
