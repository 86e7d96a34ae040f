/*
 * Tests the globe tab inside a real MainActivity, which starts its own map server and posts that
 * server's port as a sticky ServerStartEvent. showEarth builds the activity, waits for that event
 * and then for the fragment's WebView. The tests read its loaded URL and evaluated JavaScript
 * through Robolectric's WebView shadow. Calls from the page are made by fetching the JsInterface
 * registered as xbqsdk and calling it directly. Sticky events, the PoiRepository singleton,
 * DialogX dialogs and the baidu.location properties all outlive the activity, so setup and
 * teardown reset each one, and showEarth can rebuild the activity partway through a test.
 */
package com.velmevio.mapvrui2.ui

import android.Manifest
import com.velmevio.mapvrui2.waitFor
import com.velmevio.mapvrui2.texts
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.interfaces.BaseDialog
import com.solneto.xbqpanorama.PanoramaActivity
import com.solneto.xbqpanorama.PoiBean
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.net.common.dto.ConfirmOrderDto
import com.solneto.xbqsdk.net.constants.PayTypeEnum
import com.velmevio.mapvrui2.event.ServerStartEvent
import com.velmevio.tysdgqdt.R
import java.math.BigDecimal
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import unnamed.JsInterface
import unnamed.PoiRepository
import unnamed.UserRepository

/**
 * The Earth tab, in MainActivity as MapApp starts it: MainActivity's map server on the first
 * free port from 13165 and its sticky ServerStartEvent; the stand-in backend's config loaded as the
 * welcome screen loads it.
 */
@RunWith(RobolectricTestRunner::class)
class EarthFragmentTest {
    private lateinit var backend: BackendServer
    /**
     * The map server's port, taken from the sticky event each time the activity is built.
     */
    private var port = 0
    /**
     * Nullable so that teardown and showEarth work whether or not an activity has been built yet.
     */
    private var main: ActivityController<MainActivity>? = null
    private lateinit var host: MainActivity
    private lateinit var fragment: EarthFragment

    @Before
    fun startServer() {
        // What utilcode's own provider does on a device, for this test's application.
        Utils.init(RuntimeEnvironment.getApplication())
        backend = BackendServer.start(0)
        XbqSdk.serverUrl = backend.baseUrl()
        runBlocking { UserRepository(CommonApi.get()).initData() }
        // A sticky event left over from an earlier test would satisfy showEarth's wait with a
        // stale port.
        EventBus.getDefault().removeAllStickyEvents()
        // An empty PoiBean clears the saved position, so each test starts without a fix.
        PoiRepository.instance.savePoi(PoiBean())
    }

    @After
    fun stopServer() {
        main?.pause()?.stop()?.destroy()
        // DialogX dialogs outlive the activity, so they are cleared explicitly.
        BaseDialog.cleanAll()
        listOf("latitude", "longitude").forEach { System.clearProperty("baidu.location.$it") }
        backend.stop()
    }

    private fun showEarth() {
        // Any MainActivity built earlier in the same test is torn down first, and its stale event
        // is dropped.
        main?.pause()?.stop()?.destroy()
        EventBus.getDefault().removeAllStickyEvents()
        // Location permission is granted before setup, so the fragment's start-up location request
        // is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        host = main!!.get()
        DialogX.init(host) // the welcome screen's SDK start does this
        // The event is posted from the server's side, so the check is polled until it arrives.
        waitFor("the map server") { EventBus.getDefault().getStickyEvent(ServerStartEvent::class.java) != null }
        port = EventBus.getDefault().getStickyEvent(ServerStartEvent::class.java).port
        // ViewPager2's adapter tags each page f plus its item id, so f0 is the first tab's
        // fragment.
        fragment = host.supportFragmentManager.findFragmentByTag("f0") as EarthFragment
        waitFor("the globe page") { find(fragment.binding.webviewContainer, WebView::class.java) != null }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /**
     * A depth-first search that returns the first view of the given type, or null if there is
     * none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }


    private val webView get() = find(fragment.binding.webviewContainer, WebView::class.java)!!

    /** The page's bridge, as the page calls it. */
    private val page get() = shadowOf(webView).getJavascriptInterface("xbqsdk") as JsInterface

    @Test
    fun globeLoadsFromThePostedPortAndThePagesCallsSetCentreAndLevel() {
        showEarth()
        val url = "http://127.0.0.1:$port/index.html"
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The page is fetched from the map server itself, to check that it defines every function
        // the fragment evaluates and calls every bridge method.
        val html = URL(url).readText()
        for (name in listOf("function zoomIn(", "function zoomOut(", "function onMap3D(", "function moveTo(",
                "function showCenterLatlongitudePanorama(", ".getCenterLatLongitude(", ".getLevel(", ".showPanorama(", ".showVipDialog(")) {
            assertTrue("the page has $name", html.contains(name))
        }

        page.getCenterLatLongitude(116.4, 39.9)
        page.getLevel(14)
        idle()
        // Coordinates show with six decimals: 116.4 becomes 116.400000°.
        assertEquals("经度：116.400000°", fragment.binding.longitudeText.text.toString())
        assertEquals("纬度：39.900000°", fragment.binding.latitudeText.text.toString())
        assertEquals("层级：14级", fragment.binding.levelText.text.toString())
        // Level 14 shows a 1公里 scale, and level 20 shows 10米.
        assertEquals("1公里", fragment.binding.scaleText.text.toString())
        page.getLevel(20)
        idle()
        assertEquals("10米", fragment.binding.scaleText.text.toString())
    }

    @Test
    fun theCentreStreetViewButtonAsksThePageOnceTheGlobeHasLoaded() {
        showEarth()
        fragment.binding.ivLookPanorama.performClick()
        assertEquals("showCenterLatlongitudePanorama();", shadowOf(webView).lastEvaluatedJavascript)
        // A globe whose map server has not posted its port yet: the tap waits for the page.
        EventBus.getDefault().removeAllStickyEvents()
        val waiting = EarthFragment()
        // Without a sticky event, a freshly added fragment creates no WebView; the tap then
        // evaluates nothing and creates none.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, waiting).commitNow()
        waiting.binding.ivLookPanorama.performClick()
        assertNull(find(waiting.binding.webviewContainer, WebView::class.java))
    }

    @Test
    fun aRecreatedMainLoadsTheGlobeOnceFromItsOwnServer() {
        showEarth()
        repeat(3) {
            // recreate destroys and rebuilds the activity, so each round brings a new map server
            // with its own port.
            main!!.recreate()
            host = main!!.get()
            // The old server has stopped; the new one serves once it has posted its port.
            waitFor("the new map server") {
                val event = EventBus.getDefault().getStickyEvent(ServerStartEvent::class.java)
                // The sticky event may still be the old server's, so the wait also requires the
                // posted port to actually serve the page.
                event != null && runCatching { URL("http://127.0.0.1:${event.port}/index.html").readText() }.isSuccess
            }
            port = EventBus.getDefault().getStickyEvent(ServerStartEvent::class.java).port
            fragment = host.supportFragmentManager.findFragmentByTag("f0") as EarthFragment
            waitFor("the globe page") { find(fragment.binding.webviewContainer, WebView::class.java) != null }
            idle()
            val pages = (0 until fragment.binding.webviewContainer.childCount).map { fragment.binding.webviewContainer.getChildAt(it) }
                .mapNotNull { find(it, WebView::class.java) }.map { shadowOf(it).lastLoadedUrl }
            // Exactly one WebView, loaded from the new port: a recreate must not leave a second
            // globe in the container.
            assertEquals(listOf("http://127.0.0.1:$port/index.html"), pages)
        }
    }

    @Test
    fun zoomAnd3DButtonsSendTheirJavaScriptAnd3DTurnsTheLabelsDarkAndTheCopyrightShows() {
        showEarth()
        // MAP_TYPE baidu (manifest) and mapvr_show_mapno true (the server's config): Baidu's line.
        assertEquals(View.VISIBLE, fragment.binding.tvMapGaodeNo.visibility)
        assertEquals("\u00A92022 北京百度网讯科技有限公司 - GS(2021)6026号 - 甲测资字11111342", fragment.binding.tvMapGaodeNo.text.toString())
        fragment.binding.btnZoomIn.performClick()
        assertEquals("zoomIn();", shadowOf(webView).lastEvaluatedJavascript)
        fragment.binding.btnZoomOut.performClick()
        assertEquals("zoomOut();", shadowOf(webView).lastEvaluatedJavascript)
        fragment.binding.btn3D.performClick()
        // Turning 3D on makes the labels #333333 and the scale icon scale_black; turning it off
        // restores white and scale_white.
        assertEquals("onMap3D(true);", shadowOf(webView).lastEvaluatedJavascript)
        assertEquals(Color.parseColor("#333333"), fragment.binding.longitudeText.currentTextColor)
        assertEquals(Color.parseColor("#333333"), fragment.binding.scaleText.currentTextColor)
        assertEquals(R.drawable.scale_black, shadowOf(fragment.binding.scaleIcon.drawable).createdFromResId)
        fragment.binding.btn3D.performClick()
        assertEquals("onMap3D(false);", shadowOf(webView).lastEvaluatedJavascript)
        assertEquals(Color.WHITE, fragment.binding.levelText.currentTextColor)
        assertEquals(R.drawable.scale_white, shadowOf(fragment.binding.scaleIcon.drawable).createdFromResId)
    }

    @Test
    fun locateMeMovesTheMapToTheFixAndWithoutOneToasts() {
        System.setProperty("baidu.location.latitude", "39.910923")
        // The fix is set as latitude and longitude, but moveTo takes the longitude first.
        System.setProperty("baidu.location.longitude", "116.403904")
        showEarth()
        assertTrue(PoiRepository.instance.currentPoi().isValid())
        fragment.binding.btnLocation.performClick()
        assertEquals("moveTo(116.403904,39.910923);", shadowOf(webView).lastEvaluatedJavascript)

        listOf("latitude", "longitude").forEach { System.clearProperty("baidu.location.$it") }
        // The fix and the saved position are cleared, then the activity is rebuilt so it starts
        // with neither.
        PoiRepository.instance.savePoi(PoiBean())
        showEarth()
        fragment.binding.btnLocation.performClick()
        idle()
        assertEquals(listOf("无法获取到位置信息，请检查网络或定位是否打开"), texts(ShadowToast.getLatestToast().view!!))
        // With no fix, the button only toasts; the new WebView has evaluated no JavaScript at all.
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun streetViewShowsTheVipHintToANonMemberAndTheBaiduPanoramaToAMember() {
        showEarth()
        val hint = host.getString(R.string.hint_street_scape)
        // The page picks a point that has a Baidu street panorama (the stand-in's 天安门广场).
        page.showPanorama(116.403904, 39.910923)
        // For a non-member, the hint text appears in the host window and no activity is started.
        waitFor("the VIP hint") { texts(host.window.decorView).contains(hint) }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        BaseDialog.cleanAll()

        val users = UserRepository(CommonApi.get())
        runBlocking {
            users.register("earth-member", "secret1")
            users.login("earth-member", "secret1")
            // Membership is set up as in the other tests: an order is confirmed, the server marks
            // it paid, and the user is reloaded.
            val orderNo = CommonApi.get().confirmOrder(ConfirmOrderDto("MAP_VR_YEAR", PayTypeEnum.ALIPAY_APP, "", "", BigDecimal.ZERO, "")).data!!.orderNo
            backend.markPaid(orderNo)
            users.loadUser()
        }
        page.showPanorama(116.403904, 39.910923)
        // peek waits without using up the intent; nextStartedActivity then takes it.
        waitFor("the panorama") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PanoramaActivity::class.java.name, opened.component!!.className)
        val panorama = Robolectric.buildActivity(PanoramaActivity::class.java, opened).setup().get()
        assertEquals("天安门广场", panorama.title)
        // The panorama opens with the point's name as its title and the pid the server gave for
        // that point.
        assertEquals("pano-bj-0001", panorama.panoramaView!!.pid)
    }
}
