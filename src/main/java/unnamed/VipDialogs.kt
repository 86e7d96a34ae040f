/*
 * Forwards to ensureVipHintForFragment with the arguments reordered, passing an empty string as
 * the third and the fragment last.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.velmevio.mapvrui2.vip.ensureVipHintForFragment

/** The VIP dialog the web page asks for: the VIP hint, whose buy button leads to the VIP page for the feature. */
object VipDialogs {
    fun showVipForFeature(fragment: Fragment, feature: String, onDone: () -> Unit) =
        ensureVipHintForFragment(feature, onDone, "", fragment)
}
