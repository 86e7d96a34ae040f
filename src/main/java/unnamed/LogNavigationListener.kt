/*
 * Closes the held activity on any click, whatever kind it was built with.
 */
package unnamed

import android.app.Activity
import android.view.View

/** Toolbar back of the setting (kind 3) and log (kind 1) screens: closes the page. */
class LogNavigationListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
