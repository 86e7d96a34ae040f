/*
 * Menu click listener that handles nothing: every item click returns false, so the click is left
 * unconsumed, whatever kind, files and activity it was built with.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import java.io.File

/** XbqLogActivity's toolbar menu. The log screen inflates no menu, so no item reaches it: nothing is handled. */
class LogMenuListener(private val kind: Int, private val files: List<File>, private val activity: Activity) :
    Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
