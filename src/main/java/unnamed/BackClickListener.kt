/*
 * Every kind other than 2, not only 3, finishes the activity directly.
 */
package unnamed

import android.app.Activity
import android.view.View

/** Back buttons: kind 2 goes back as the system back key does (LivePlayerActivity), kind 3 closes the page. */
class BackClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 2) {
            // Routes through the activity's own back handling instead of finishing it outright.
            @Suppress("DEPRECATION")
            activity.onBackPressed()
        } else {
            activity.finish()
        }
    }
}
