/*
 * Drives the launch path and the main screen against a local BackendServer. Every test starts from
 * cleared preferences, a fresh server and no sticky EventBus events. The welcome tests start
 * WelcomeActivity, answer its privacy dialog, and check the stored agreement flag and which
 * activity it starts next. The shell tests build MainActivity to check the local page server it
 * starts, the tab bar and its pages, whether touches reach the controls, and the smaller tab set a
 * restricted channel gets. idleUntil is the waiting primitive, since server answers arrive on
 * other threads.
 */
package com.velmevio.mapvrui2

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.solneto.xbqsdk.XbqSdk
import com.velmevio.mapvrui2.cehui.CehuiFragment
import com.velmevio.mapvrui2.event.ServerStartEvent
import com.velmevio.mapvrui2.satellite.SatelliteFragment
import com.velmevio.mapvrui2.ui.BuyVipActivity
import com.velmevio.mapvrui2.ui.CompassFragment
import com.velmevio.mapvrui2.ui.EarthFragment
import com.velmevio.mapvrui2.ui.LiveFragment
import com.velmevio.mapvrui2.ui.LoginActivity
import com.velmevio.mapvrui2.ui.MainActivity
import com.velmevio.mapvrui2.ui.MeFragment
import com.velmevio.mapvrui2.ui.SearchAddressActivity
import com.velmevio.mapvrui2.ui.StreetViewFragment
import com.velmevio.mapvrui2.ui.VRFragment
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.CommonApi
import unnamed.DeviceCheck
import unnamed.SpUtils
import unnamed.UserRepository

/** The start and the main shell, from the launcher as MapApp joins them, server running. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /**
     * Started before each test and stopped after it, so every test talks to a server of its own.
     */
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        SpUtils.cache.clear() // its instances hold the previous test's preferences
        // utilcode's own provider does this at app start; without it, it keeps an earlier test's app
        Utils.init(app)
        server = BackendServer.start(0)
        XbqSdk.serverUrl = server.baseUrl()
        // Clearing sticky events means a ServerStartEvent left by an earlier test can't satisfy
        // the wait in the shell test.
        EventBus.getDefault().removeAllStickyEvents()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Ten seconds of wall time; check throws IllegalStateException("timed out") once that is up,
     * and each round idles the looper and sleeps so other threads can post.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    private fun startWelcome() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    /**
     * Null when the dialog is not showing, as after the flag has been stored.
     */
    private fun privacyDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("privacy_dialog") as DialogFragment?

    private fun agreed() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        .getBoolean("IS_AGREE_PRIVACY", false)

    /**
     * Robolectric removes each started intent from its queue as it returns it, so every call
     * yields the next start or null.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun agreeOpensMainStoresTheFlagAndALaterStartSkipsTheDialog() {
        // MapApp points the SDK's login and VIP screens at the app's own
        assertEquals(LoginActivity::class.java.name, XbqSdk.loginActivityIntentFactory(app).component!!.className)
        val vip = XbqSdk.vipActivityIntentFactory(app, "MAP_VR")
        assertEquals(BuyVipActivity::class.java.name, vip.component!!.className)
        assertEquals("MAP_VR", vip.getStringExtra("feature"))

        val welcome = startWelcome()
        // The !! makes the test fail here if a first start shows no privacy dialog.
        val dialog = privacyDialog(welcome)!!
        dialog.requireDialog().findViewById<View>(com.solneto.xbqsdk.R.id.agree)!!.performClick()
        idleUntil { welcome.isFinishing }
        // Agreeing finishes the welcome screen and starts MainActivity.
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(agreed())

        val again = startWelcome()
        idleUntil { again.isFinishing }
        // The stored flag is the only difference from the first start, and it is enough to skip
        // the dialog.
        assertNull(privacyDialog(again))
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun disagreeFinishes() {
        val welcome = startWelcome()
        privacyDialog(welcome)!!.requireDialog().findViewById<View>(com.solneto.xbqsdk.R.id.disagree)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(welcome.isFinishing)
        assertFalse(agreed())
        // Disagreeing finishes without starting anything, so the queue of started intents stays
        // empty.
        assertNull(nextStarted())
    }

    @Test
    fun afterAgreeTheClockRunsOnWithoutRunningOutOfFiles() {
        val welcome = startWelcome()
        privacyDialog(welcome)!!.requireDialog().findViewById<View>(com.solneto.xbqsdk.R.id.agree)!!.performClick()
        // 120 rounds of 500 ms move the looper clock on by a minute in total, so every timer that
        // agreeing starts fires many times over.
        repeat(120) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(10)
        }
        // The open file descriptors are counted in /proc/self/fd, which exists only on Linux;
        // under 300 means the repeated work does not pile up open files.
        assertTrue(File("/proc/self/fd").list()!!.size < 300)
        // The API still answers once the minute has run, so the client has not run out of
        // descriptors.
        assertTrue(runBlocking { UserRepository(CommonApi.get()).initData() }.success())
    }

    /**
     * Child 1 of each bottom-bar item is taken to be its title TextView.
     */
    private fun tabTitles(main: MainActivity) = (0 until main.binding.tab.childCount)
        .map { ((main.binding.tab.getChildAt(it) as ViewGroup).getChildAt(1) as TextView).text.toString() }

    @Test
    fun shellServesTheGlobeSwitchesEachTabAndOpensTheSearch() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // MainActivity starts a local page server and posts its port as a sticky event from
        // another thread, hence the wait.
        idleUntil { EventBus.getDefault().getStickyEvent(ServerStartEvent::class.java) != null }
        val port = EventBus.getDefault().getStickyEvent(ServerStartEvent::class.java).port
        val page = URL("http://127.0.0.1:$port/index.html").readText()
        // The page served has to match index.html in the app's assets, byte for byte as text.
        assertEquals(app.assets.open("index.html").reader().readText(), page)

        val pages = mapOf(
            "地球" to EarthFragment::class.java, "卫星" to SatelliteFragment::class.java,
            "测绘" to CehuiFragment::class.java, "发现" to StreetViewFragment::class.java,
            "VR" to VRFragment::class.java, "直播" to LiveFragment::class.java,
            "指南针" to CompassFragment::class.java, "我的" to MeFragment::class.java,
        )
        // mapOf keeps insertion order, so the keys are also the expected order of the tabs.
        assertEquals(pages.keys.toList(), tabTitles(main))
        pages.values.forEachIndexed { index, page ->
            main.binding.tab.getChildAt(index).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(index, main.binding.viewpager.currentItem)
            // The tag "f" + position is the one ViewPager2's FragmentStateAdapter gives its pages
            // when item ids are positions, so f3 is the fourth page.
            val shown = main.supportFragmentManager.findFragmentByTag("f$index")!!
            assertEquals(page, shown.javaClass)
            // Only the selected page is resumed; the check is made once the switch has run on the
            // looper.
            assertTrue(shown.isResumed)
        }

        main.binding.btnSearch.performClick()
        assertEquals(SearchAddressActivity::class.java.name, nextStarted())

        controller.pause().stop().destroy()
        // Once the activity is destroyed, the page server no longer answers on that port.
        assertTrue(runCatching { URL("http://127.0.0.1:$port/index.html").readText() }.isFailure)
    }

    @Test
    fun aFingerOnTheCentreOfEveryControlOfEveryPageReachesThatControl() {
        // The satellites' first-run notice, which covers its page until it is read, was read before.
        SpUtils.getDefault().sharedPreferences.edit().putBoolean("isFirstUser", false).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Collects every clickable, shown view, parents before children.
        fun controls(view: View): List<View> = (if (view.isClickable && view.isShown) listOf(view) else emptyList()) +
            if (view is ViewGroup) view.children.flatMap { controls(it) }.toList() else emptyList()
        for (index in 0 until main.binding.tab.childCount) {
            tap(main.binding.tab.getChildAt(index))
            val page = main.supportFragmentManager.findFragmentByTag("f$index")!!.requireView()
            val visible = Rect().also { page.getGlobalVisibleRect(it) }
            // Each control records a finger that reaches it; the last one reached takes the finger.
            val reached = mutableListOf<View>()
            // Listeners return false, so each one records the view and lets dispatch carry on as
            // it would without them.
            controls(main.window.decorView).forEach { it.setOnTouchListener { v, _ -> reached += v; false } }
            for (control in controls(page)) {
                val at = IntArray(2).also { control.getLocationInWindow(it) }
                // A control whose centre lies outside the page's visible area, scrolled away or
                // under the bar, is skipped, because a finger could not reach it there.
                if (!visible.contains(at[0] + control.width / 2, at[1] + control.height / 2)) continue
                reached.clear()
                // DOWN then CANCEL touches the control without ever completing a click, so no
                // control starts anything while being probed.
                tap(control, listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL))
                // The message names the page, so a failure tells which tab's control lost the
                // finger.
                assertEquals("page $index", control, reached.lastOrNull())
            }
        }
        tap(main.binding.btnSearch)
        assertEquals(SearchAddressActivity::class.java.name, nextStarted())
    }

    @Test
    fun aRestrictedChannelLeavesOutDiscover() {
        // Both the "vivo" channel in the manifest meta-data and the mapvr_restricted config are
        // set here, before the activity is built.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("UMENG_CHANNEL", "vivo")
        SpUtils.getInstance(DeviceCheck.SP_NAME)
            .putString2(DeviceCheck.KEY_CONFIGS, """{"mapvr_restricted":"true"}""", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Three tabs are dropped, 发现, VR and 直播; the remaining tabs keep their order.
        assertEquals(listOf("地球", "卫星", "测绘", "指南针", "我的"), tabTitles(main))
        // The adapter shrinks along with the bar, so every remaining tab still has its own page.
        assertEquals(5, main.binding.viewpager.adapter!!.itemCount)
    }
}
