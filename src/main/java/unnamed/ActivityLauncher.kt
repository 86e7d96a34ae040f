/*
 * Starts pages for a result without an onActivityResult override in the caller. startForResult
 * finds or adds one headless fragment per fragment manager, files the callback under a fresh
 * request code and starts the page from that fragment; the ResultCodeCallback classes below only
 * choose what a result code triggers. The code counter and callbacks live in this singleton, so
 * all screens share one code sequence.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.solneto.xbqsdk.util.activityresult.TransferAndroidxFragment

/** The result of a page started by ActivityLauncher. */
interface ResultCodeCallback {
    fun onResult(resultCode: Int)
}

/**
 * Starts a page for a result through a headless TransferAndroidxFragment, which hands the result
 * code to the callback kept here under the request code.
 */
object ActivityLauncher {
    @JvmField
    val callbacks = SparseArray<ResultCodeCallback>()
    private var lastRequestCode = 0

    /**
     * Throws ClassCastException unless the activity is a FragmentActivity.
     */
    @JvmStatic
    fun launchFromActivity(activity: Activity, intent: Intent, callback: ResultCodeCallback) =
        startForResult((activity as FragmentActivity).supportFragmentManager, intent, callback)

    @JvmStatic
    fun launchWithFragmentManager(fragmentManager: FragmentManager, intent: Intent, callback: ResultCodeCallback) =
        startForResult(fragmentManager, intent, callback)

    @JvmStatic
    fun startForResult(fragmentManager: FragmentManager, intent: Intent, callback: ResultCodeCallback) {
        val tag = TransferAndroidxFragment::class.java.name
        // commitNow attaches a new fragment synchronously, since startActivityForResult on a
        // fragment not yet attached throws.
        val fragment = fragmentManager.findFragmentByTag(tag) as TransferAndroidxFragment?
            ?: TransferAndroidxFragment().also { fragmentManager.beginTransaction().add(it, tag).commitNow() }
        // Fragment request codes must fit in 16 bits.
        lastRequestCode = lastRequestCode % 0xFFFF + 1
        // Codes run 1, 2 and so on up to 65535; at 65535 the step gives 65535 % 65535 + 1 = 1, so
        // 0 never appears and put replaces any callback still filed under a reused code.
        callbacks.put(lastRequestCode, callback)
        fragment.startActivityForResult(intent, lastRequestCode)
    }
}

/** Runs the callback when the started page ends with RESULT_OK. */
class ActivityLaunchCallback(private val callback: () -> Unit) : ResultCodeCallback {
    override fun onResult(resultCode: Int) {
        // RESULT_CANCELED and any other code are ignored.
        if (resultCode == Activity.RESULT_OK) callback()
    }
}

/** The same as ActivityLaunchCallback, for pages started from a fragment. */
class FragmentLaunchCallback(private val callback: () -> Unit) : ResultCodeCallback {
    override fun onResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) callback()
    }
}

/**
 * The login page's callback for the register page: a registration that succeeded closes the login
 * page too. Its own result stays unset (cancelled), so whoever opened it checks the login again.
 */
class ResultCallback(private val activity: Activity) : ResultCodeCallback {
    override fun onResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) activity.finish()
    }
}
