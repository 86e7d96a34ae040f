package unnamed

import androidx.fragment.app.Fragment
import com.solneto.xbqsdk.XbqSdk

/**
 * Runs [callback] when the user is logged in. Otherwise opens the login page (XbqSdk's login
 * factory) and runs it once that page ends with RESULT_OK.
 */
fun checkLogin(fragment: Fragment, callback: () -> Unit) {
    if (DeviceCheck.isLoggedIn()) {
        callback()
        return
    }
    val intent = XbqSdk.loginActivityIntentFactory(fragment.requireContext())
    ActivityLauncher.launchWithFragmentManager(fragment.childFragmentManager, intent, FragmentLaunchCallback(callback))
}
