/*
 * Robolectric tests that drive PanoramaUtils and PanoramaActivity.start from a bare
 * AppCompatActivity host, with the SDK pointed at a local BackendServer. Each test checks which
 * screen opens and with what title and content, or which toast appears instead. Robolectric only
 * records launches, so openedScreen takes the recorded intent, checks its target and builds
 * PanoramaActivity from it.
 */
package com.solneto.xbqpanorama

import com.velmevio.mapvrui2.waitFor
import com.velmevio.mapvrui2.texts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.interfaces.BaseDialog
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.net.mapvr.vo.OpenTypeEnum
import com.solneto.xbqsdk.net.mapvr.vo.ScenicSpot
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import unnamed.CommonApi
import unnamed.DeviceCheck
import unnamed.PanoramaPresenter
import unnamed.SpUtils
import unnamed.UserRepository

/** The panorama screen and the street-view lookups (the Earth tab's street view), with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PanoramaActivityTest {
    private lateinit var backend: BackendServer
    private lateinit var host: AppCompatActivity
    /**
     * Lazy because host is assigned only in start(); reading utils earlier would throw
     * UninitializedPropertyAccessException.
     */
    private val utils by lazy { PanoramaUtils(host, host.lifecycleScope) }

    @Before
    fun start() {
        // What utilcode's own provider does on a device, for this test's application.
        Utils.init(RuntimeEnvironment.getApplication())
        backend = BackendServer.start(0)
        // Set before initData, so the config request goes to this server.
        XbqSdk.serverUrl = backend.baseUrl()
        runBlocking { UserRepository(CommonApi.get()).initData() }
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DialogX.init(host)
        // The geodecoding service cannot be reached here (as on a machine without network): a proxy that
        // refuses makes it so everywhere, and isWorldPoint falls back to its box around China.
        for (scheme in listOf("http", "https")) {
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", "9")
        }
    }

    @After
    fun stop() {
        // The proxy properties are JVM-wide, so they are cleared; otherwise later tests in the
        // same process would also find outside services unreachable.
        for (scheme in listOf("http", "https")) {
            System.clearProperty("$scheme.proxyHost")
            System.clearProperty("$scheme.proxyPort")
        }
        // Drops the dialogs this test left behind before the next test builds its own host.
        BaseDialog.cleanAll()
        backend.stop()
    }



    private fun openedScreen(): PanoramaActivity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the intent queued, so nextStartedActivity below still returns it.
        waitFor("the panorama screen") { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(PanoramaActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PanoramaActivity::class.java, intent).setup().get()
    }

    private fun viewPanorama(lng: Double, lat: Double, title: String) {
        // viewPanorama suspends, so it runs in the host's scope. The last lambda receives the
        // action to perform and runs it at once with it().
        host.lifecycleScope.launch { utils.viewPanorama(lng, lat, title) { it() } }
    }

    /**
     * Null when there is no toast or the toast has no custom view; otherwise the first text in
     * that view.
     */
    private fun toastText(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

    @Test
    fun aPointWithABaiduPanoramaOpensItUnderItsName() {
        val poi = PoiBean().apply { latitude = 31.240215; longitude = 121.497452; name = "外滩" }
        utils.openPanorama(poi) // SearchResultActivity's name for viewPoi
        val screen = openedScreen()
        // The title is the panorama's name from the server, not the point's name that was passed
        // in.
        assertEquals("外滩观景平台", screen.title)
        assertEquals("pano-sh-0001", screen.panoramaView!!.pid)
        assertTrue(screen.presenter is PanoramaPresenter) // from ActivityComponent
    }

    @Test
    fun aPointInChinaWithoutAPanoramaToasts() {
        // The no-data toast for this point ends with a full stop, while the restricted case below
        // has none, so the two texts tell the paths apart.
        viewPanorama(112.938814, 28.228209, "长沙")
        waitFor("the toast") { toastText() != null }
        assertEquals("该地点暂无街景数据.", toastText())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aPointAbroadOpensTheGoogleSpotUnlessTheDeviceIsGoogleRestricted() {
        // With the default config, the opened web view loads a map URL built from latitude first,
        // then longitude.
        viewPanorama(2.2945, 48.8584, "埃菲尔铁塔")
        val screen = openedScreen()
        assertEquals(OpenTypeEnum.GOOGLE, screen.spot.openType)
        assertEquals("埃菲尔铁塔", screen.title)
        assertEquals("https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=48.8584,2.2945",
            shadowOf(screen.webView).lastLoadedUrl)

        // The server config as a restricted channel gets it.
        SpUtils.getInstance(DeviceCheck.SP_NAME).putString2(DeviceCheck.KEY_CONFIGS, """{"mapvr_google_restricted":"true"}""", true)
        // The same point, now with the restricted config written above, gives a toast and no
        // started activity, so the written config takes effect on the next lookup.
        viewPanorama(2.2945, 48.8584, "埃菲尔铁塔")
        waitFor("the toast") { toastText() != null }
        assertEquals("该地点暂无街景数据", toastText())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aUrlSpotLoadsItsUrlInTheWebView() {
        // Built directly and passed to start, with no coordinates at all.
        val spot = ScenicSpot().setTitle("八达岭长城").setUrl("https://www.720yun.com/t/greatwall")
            .setOpenType(OpenTypeEnum.URL)
        PanoramaActivity.start(spot)
        val screen = openedScreen()
        assertEquals("https://www.720yun.com/t/greatwall", shadowOf(screen.webView).lastLoadedUrl)
        assertEquals("八达岭长城", screen.title)
    }
}
