package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity

/** Kind 4, OtherSettingActivity's button: opens the developer screen. Kind 2, its toolbar back: closes the page. */
class DevInfoNavigationListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 4) {
            activity.startActivity(Intent(activity, DevInfoActivity::class.java))
        } else {
            activity.finish()
        }
    }
}
