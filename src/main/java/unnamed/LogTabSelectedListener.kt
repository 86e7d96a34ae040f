/*
 * Keeps the log screen's pager on the page whose index equals the selected tab's position;
 * unselecting or reselecting a tab does nothing.
 */
package unnamed

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.solneto.xbqsdk.core.ui.dev.XbqLogActivity

/** XbqLogActivity's tabs: a selected tab shows its log file's page. */
class LogTabSelectedListener(private val activity: Activity) : TabLayout.OnTabSelectedListener {
    /**
     * The cast throws ClassCastException if the listener was built with any activity other than
     * XbqLogActivity.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        (activity as XbqLogActivity).binding.viewPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
