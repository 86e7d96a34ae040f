/*
 * A JUnit rule that gives each tab test a fresh app: a new BackendServer with XbqSdk pointed at
 * it, utilcode and DialogX initialised, and location permission granted. Tests open a tab through
 * open(), which starts a MainActivity and keeps its controller so after() can tear it down, then
 * use idle, shown and click to drive the page. logInMember makes the current user a paying member
 * through the real API calls. after() destroys every activity opened, logs out, resets the stored
 * location and stops the server, so no state carries into the next test.
 */
package com.velmevio.mapvrui2

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.solneto.xbqpanorama.PoiBean
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.component.bottombar.XbqBottomBar
import com.solneto.xbqsdk.net.common.dto.ConfirmOrderDto
import com.solneto.xbqsdk.net.constants.PayTypeEnum
import com.velmevio.mapvrui2.ui.MainActivity
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.CommonApi
import unnamed.DeviceCheck
import unnamed.PoiRepository
import unnamed.SpUtils
import unnamed.UserRepository

/**
 * The app as a user reaches one of MainActivity's tabs: MapApp (the manifest's), location permission granted,
 * the stand-in backend running and XbqSdk.serverUrl pointing at it.
 */
class MainTabRule : ExternalResource() {
    /**
     * Set anew in before() and stopped in after(); each test gets its own server and port.
     */
    lateinit var server: BackendServer
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every activity opened through open(), in order; after() closes them all, and tests can reach
     * the newest with last().
     */
    val controllers = mutableListOf<ActivityController<*>>()

    override fun before() {
        // This has to come before anything reads preferences, or SpUtils would go on writing
        // through the previous application.
        SpUtils.cache.clear() // its instances hold the previous test's application
        server = BackendServer.start(0)
        // Set before any activity starts, so the first request already goes to this test's server.
        XbqSdk.serverUrl = server.baseUrl()
        // As utilcode's own start-up provider (not run under Robolectric) and WelcomeActivity, once the privacy
        // policy is agreed to, do.
        Utils.init(app)
        DialogX.init(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    override fun after() {
        // Pause, stop, destroy is the lifecycle order an activity needs; destroying lets pages
        // release their listeners and clients.
        controllers.forEach { it.pause().stop().destroy() }
        DeviceCheck.logout()
        PoiRepository.updateMyLocation(PoiBean())
        server.stop()
    }

    /** Starts MainActivity, taps the tab with this title and returns its page. */
    fun <F : Fragment> open(title: String, page: Class<F>): F {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers += controller
        // Each bottom-bar item carries its ItemBean as its tag; first() throws if no title
        // matches, and idle() lets the tab switch finish before the page is looked up.
        controller.get().binding.tab.children.first { (it.tag as XbqBottomBar.ItemBean).title == title }.performClick()
        idle()
        // Returns the first fragment of that class attached to the activity, so a tab's page has
        // to be attached by the time idle() returns.
        return controller.get().supportFragmentManager.fragments.filterIsInstance(page).first()
    }

    /** Logs in a user who has paid for the VIP membership (the payment marked by this test's own call). */
    fun logInMember() = runBlocking {
        val api = CommonApi.get()
        val users = UserRepository(api)
        users.register("walker", "secret1")
        assertTrue(users.login("walker", "secret1").success())
        val order = api.confirmOrder(ConfirmOrderDto("MAP_VR_YEAR", PayTypeEnum.ALIPAY_APP, "", "", BigDecimal.ZERO, ""))
        // The server marks the order paid before loadUser runs, so the user it loads is already a
        // member.
        server.markPaid(order.data!!.orderNo)
        users.loadUser()
    }

    /**
     * Runs every task queued on the main looper, without moving the clock on.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The shown views with this text, dialogs included. */
    fun shown(activity: Activity, text: String) = views(activity.window.decorView)
        .filter { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * Throws if no shown view carries the text; idling afterwards lets the click's effects run.
     */
    fun click(activity: Activity, text: String) {
        shown(activity, text).first().performClick()
        idle()
    }

    /**
     * Depth first, each parent before its children, so the order is the order of the layout.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) view.children.flatMap { views(it) }.toList() else emptyList()
}
