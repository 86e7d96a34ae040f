package unnamed

import android.app.Activity
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/** DevInfoActivity's toolbar menu. The developer screen inflates no menu, so no item reaches it: nothing is handled. */
class DevMenuItemListener(private val activity: Activity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
