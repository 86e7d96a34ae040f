package com.solneto.xbqpanorama

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.solneto.xbqsdk.net.mapvr.vo.OpenTypeEnum
import com.solneto.xbqsdk.net.mapvr.vo.ScenicSpot
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The panorama screen (J16), opened the way its callers open it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // MapApp is not built yet
class PanoramaActivityTest {
    // utilcode keeps the first test's application; this test's start must go to its own.
    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    private fun openedScreen(): PanoramaActivity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PanoramaActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PanoramaActivity::class.java, intent).setup().get()
    }

    @Test
    fun urlSpotLoadsItsUrlInTheWebView() {
        val spot = ScenicSpot().setTitle("八达岭长城").setUrl("https://www.720yun.com/t/greatwall")
            .setOpenType(OpenTypeEnum.URL)
        PanoramaActivity.a.b(spot)
        val screen = openedScreen()
        assertEquals("https://www.720yun.com/t/greatwall", shadowOf(screen.webView).lastLoadedUrl)
        assertEquals("八达岭长城", screen.title)
    }
}
