/*
 * Robolectric tests that open MainActivity, pick the 我的 tab and follow its buttons into the about,
 * developer, web page, feedback, share and settings screens. They check the screens' texts, the
 * stored switches, the started intents and what the local BackendServer received. Because launches
 * are only recorded, each test takes the next intent with nextStarted and builds its target with
 * start, which runs it to resumed, keeps its controller and idles the main looper. Each test
 * resets SpUtils' cached instances first and logs out at the end, so neither preferences nor a
 * login carry over.
 */
package com.solneto.xbqsdk.core.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import androidx.core.view.children
import backend.BackendServer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.appbar.MaterialToolbar
import com.kongzue.dialogx.DialogX
import com.solneto.xbqsdk.R
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.component.bottombar.XbqBottomBar
import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity
import com.solneto.xbqsdk.core.ui.setting.XbqSettingActivity
import com.velmevio.mapvrui2.WelcomeActivity
import com.velmevio.mapvrui2.ui.MainActivity
import com.velmevio.mapvrui2.ui.MeFragment
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.CommonApi
import unnamed.DeviceCheck
import unnamed.SpUtils
import unnamed.UserRepository

/** About, developer screen, privacy/agreement pages, feedback and the SDK's settings, from Me as a user goes. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private lateinit var server: BackendServer
    /**
     * Every activity built by start, so that stopServer can pause, stop and destroy each one in
     * order.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        SpUtils.cache.clear() // its instances hold the previous test's preferences
        server = BackendServer.start(0)
        // Set before any screen starts, so their requests reach this server.
        XbqSdk.serverUrl = server.baseUrl()
        // As utilcode's start-up provider (not run under Robolectric) and the privacy consent do.
        Utils.init(app)
        DialogX.init(app)
    }

    @After
    fun stopServer() {
        controllers.forEach { it.pause().stop().destroy() }
        // Logs out whatever a test logged in, so the next test starts logged out.
        DeviceCheck.logout()
        server.stop()
    }

    @Test
    fun aboutShowsNameAndVersionAndFiveIconTapsOpenTheDeveloperScreen() {
        runBlocking { UserRepository(CommonApi.get()).initData() } // the server config, as the start fetches it
        tap(openMe().binding.btnAboutus)
        val about = start(XbqAboutActivity::class.java, nextStarted())
        assertEquals("地图VR", about.binding.appNameText.text.toString())
        assertEquals("版本号: 1.0.0", about.binding.appVersionText.text.toString())
        assertEquals("客服QQ: 800012345", about.binding.kefuQqText.text.toString())

        // Four taps start nothing, as the null below shows; only the fifth opens the developer
        // screen.
        repeat(4) { about.binding.iconApp.performClick() }
        assertEquals(null, shadowOf(app).nextStartedActivity)
        about.binding.iconApp.performClick()
        val dev = start(DevInfoActivity::class.java, nextStarted())
        val info = dev.binding.tvInfo.text.toString()
        // The host's signing certificate (TestMapApp): MD5 without colons in lower case, SHA1 and SHA256 as utilcode gives them.
        val certificate = javaClass.getResourceAsStream("/host-signing.der")!!.readBytes()
        // '%02x' prints each byte as two lower-case hex digits and '%02X' as upper-case ones, so a
        // byte of -1 gives 'ff' or 'FF'. MD5 joins the digits with nothing, SHA1 and SHA256 with
        // colons.
        fun digest(algorithm: String, separator: String, format: String) =
            MessageDigest.getInstance(algorithm).digest(certificate).joinToString(separator) { format.format(it) }
        // info is the failure message, so a mismatch prints the whole developer text.
        assertTrue(info, info.contains("应用名称：地图VR") && info.contains("MD5签名：${digest("MD5", "", "%02x")}") &&
            info.contains("SHA1签名：${digest("SHA1", ":", "%02X")}") &&
            info.contains("SHA256签名：${digest("SHA256", ":", "%02X")}") && info.contains("xbqsdk版本：1.0.0"))
    }

    @Test
    fun theLogSwitchesSetWhatTheNextStartReads() {
        // Privacy agreed: each start configures LogUtils from the stored switches (both on at first).
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("IS_AGREE_PRIVACY", true).commit()
        start(WelcomeActivity::class.java, Intent())
        val dev = start(DevInfoActivity::class.java, Intent())
        assertTrue(dev.binding.switchLog.isChecked && dev.binding.switchDebug.isChecked)
        dev.binding.switchLog.isChecked = false
        dev.binding.switchDebug.isChecked = false
        // Read with a default of true, so false can only come from the switch having just written
        // it.
        assertFalse(SpUtils.getInstance("logConfig").sp.getBoolean("enableLog", true))

        // Whatever this run holds now, the next start takes the stored keys.
        LogUtils.getConfig().setLogSwitch(true).setLog2FileSwitch(true)
        start(WelcomeActivity::class.java, Intent())
        assertFalse(LogUtils.getConfig().isLogSwitch)
        assertFalse(LogUtils.getConfig().isLog2FileSwitch)
    }

    @Test
    fun privacyAndAgreementOpenTheWebPageWithTitleAndAppQuery() {
        val me = openMe()
        // Each button is paired with the toolbar title its page must show.
        for ((button, title) in listOf(me.binding.btnPrivacy to "隐私政策", me.binding.btnUserAgreement to "用户协议")) {
            tap(button)
            val intent = nextStarted()
            val page = start(XbqWebviewActivity::class.java, intent)
            assertEquals(title, page.findViewById<MaterialToolbar>(R.id.webview_toolbar)!!.title)
            // The page's address travels in the url extra. getQueryParameter decodes the values,
            // so 地图VR compares as plain text.
            val url = Uri.parse(intent.getStringExtra("url"))
            // The six parameters are checked by key in this order, so a missing one shows up as
            // null in its slot.
            assertEquals(listOf("地图VR", "Velmevio", "10000", "com.velmevio.tysdgqdt", "official", "1"),
                listOf("n", "gs", "qq", "pkg", "market", "version").map { url.getQueryParameter(it) })
            // The web view loads exactly the intent's URL, with nothing added.
            assertEquals(url.toString(), shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        }
    }

    @Test
    fun feedbackReachesTheServerAndAnEmptyOneIsRefused() {
        tap(openMe().binding.btnFeedback)
        val feedback = start(XbqFeedbackActivity::class.java, nextStarted())
        val submit = feedback.findViewById<Button>(R.id.feedback_submit)!!
        // A text of spaces alone counts as empty, so the content is trimmed before the check.
        feedback.findViewById<EditText>(R.id.feedback_content)!!.setText("   ")
        submit.performClick()
        // Passes whether the refusal came as a plain toast or in utilcode's own toast view.
        assertTrue(ShadowToast.showedToast("请输入反馈内容") || toasted("请输入反馈内容"))
        feedback.findViewById<EditText>(R.id.feedback_content)!!.setText(" 希望增加离线地图 ")
        submit.performClick()
        // Waits for the screen to finish before reading what the server stored.
        waitFor { feedback.isFinishing }
        // Exactly one entry, trimmed of its spaces: the all-space attempt never reached the
        // server.
        assertEquals(listOf("希望增加离线地图"), server.feedbacks())
    }

    @Test
    fun shareSendsTheAppsNameAndPage() {
        tap(openMe().binding.btnShareApp)
        // The chooser wraps the send intent in EXTRA_INTENT.
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("地图VR", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // Checked with endsWith, since the text has a lead-in before the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("market://details?id=" + app.packageName))
    }

    @Test
    fun settingsLogOutReturnsALoggedInUserToLoggedOut() {
        runBlocking {
            val users = UserRepository(CommonApi.get())
            // register stores nothing, so the login after it is what lets the settings screen see
            // a user.
            users.register("walker", "secret1")
            assertTrue(users.login("walker", "secret1").success())
        }
        // A caller of the SDK opens its settings screen.
        val settings = start(XbqSettingActivity::class.java, Intent())
        assertEquals(View.VISIBLE, settings.binding.btnLoginOut.visibility)
        tap(settings.binding.btnLoginOut)
        assertFalse(DeviceCheck.isLogin())
        assertTrue(settings.isFinishing)
        // Logged out, the screen offers neither log out nor delete.
        val again = start(XbqSettingActivity::class.java, Intent())
        assertEquals(View.GONE, again.binding.btnLoginOut.visibility)
        assertEquals(View.GONE, again.binding.btnDeleteAccount.visibility)
    }

    /** The 我的 tab of MainActivity, as a user opens it. */
    private fun openMe(): MeFragment {
        val main = start(MainActivity::class.java, Intent())
        // Picks the tab by its ItemBean title, not by position; a child whose tag is not an
        // ItemBean makes the cast throw.
        main.binding.tab.children.first { (it.tag as XbqBottomBar.ItemBean).title == "我的" }.performClick()
        // Waits until the MeFragment is resumed, so its binding and click listeners are ready.
        return waitFor { main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    private fun <A : Activity> start(cls: Class<A>, intent: Intent): A {
        // An intent without a component passes, as start(cls, Intent()) gives; an intent with a
        // component must name cls.
        assertEquals(cls.name, intent.component?.className ?: cls.name)
        // setClass fills in the component, so an empty Intent() becomes a launch of cls.
        val controller = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup()
        controllers += controller
        // Idles the main looper once more, so work posted during setup has run before the activity
        // is returned.
        idle()
        return controller.get()
    }

    /** A tap past the screens' 300 ms guard against repeated taps. */
    private fun tap(view: View) {
        Thread.sleep(310)
        view.performClick()
    }

    /** utilcode's ToastUtils shows its text in a view of its own. */
    private fun toasted(text: String) = shadowOf(app).shownToasts.any { toast ->
        (toast.view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty()
            .plus(listOfNotNull(toast.view)).any { it is android.widget.TextView && it.text.toString() == text }
    }

    /**
     * nextStartedActivity removes the intent it returns, so each started screen is taken only
     * once.
     */
    private fun nextStarted(): Intent = waitFor { shadowOf(app).nextStartedActivity }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [value] gives something other than null or false (the server answers on its own threads). */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            val v = value()
            // The false check lets a Boolean condition serve: waitFor { feedback.isFinishing }
            // returns true once the screen finishes.
            if (v != null && v != false) return v
            // Past the limit, check throws IllegalStateException with the message timed out.
            check(System.currentTimeMillis() < end) { "timed out" }
            // A short real sleep between polls, so the server's own threads can answer.
            Thread.sleep(10)
        }
    }
}
