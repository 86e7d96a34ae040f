/*
 * Routes street-view logins through ActivityLauncher, so the result reaches a callback rather than
 * an onActivityResult override.
 */
package com.velmevio.mapvrui2.ui

import com.blankj.utilcode.util.ActivityUtils
import com.solneto.xbqsdk.XbqSdk
import unnamed.ActivityLaunchCallback
import unnamed.ActivityLauncher

/** The street-view screens' login step. */
object XbqPanoramaHelper {
    /** Opens the login screen over the top activity and runs onLoggedIn when it ends logged in (RESULT_OK). */
    @JvmStatic
    fun openLoginView(onLoggedIn: () -> Unit) {
        // Must be a FragmentActivity, since launchFromActivity casts it to reach its fragment
        // manager.
        val activity = ActivityUtils.getTopActivity()
        ActivityLauncher.launchFromActivity(activity, XbqSdk.loginActivityIntentFactory(activity), ActivityLaunchCallback(onLoggedIn))
    }
}
