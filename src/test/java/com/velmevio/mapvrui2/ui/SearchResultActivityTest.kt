/*
 * Tests the place screen opened from a search result: its title, address and distance from the
 * stored position, the map overlay, zoom and layer, the membership prompts for zooming and street
 * view, and navigation to Gaode. Each test builds SearchResultActivity either from the intent that
 * a tapped search row starts or from a hand-made intent that carries a PoiBean under "item". The
 * current position is set through PoiRepository.updateMyLocation, and the After hook resets it to
 * an empty PoiBean. find searches the view tree for a TextView with exactly the given text.
 */
package com.velmevio.mapvrui2.ui

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.baidu.mapapi.map.BaiduMap
import com.kongzue.dialogx.DialogX
import com.solneto.xbqpanorama.PoiBean
import com.velmevio.tysdgqdt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.blankj.utilcode.util.Utils
import unnamed.PoiRepository
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class SearchResultActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        SpUtils.cache.clear()
        Utils.init(app)
        DialogX.init(app)
    }

    // The position is the app's one store: no fix again for the next test.
    @After
    fun noFix() = PoiRepository.updateMyLocation(PoiBean())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first search: a TextView whose text equals the argument exactly is returned, a
     * ViewGroup's children are searched in order and the first hit wins, and any other view gives
     * null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun place(name: String, lat: Double, lng: Double) = PoiBean().apply {
        this.name = name
        latitude = lat
        longitude = lng
    }

    @Test
    fun aTappedSearchResultShowsThePlaceAndItsDistance() {
        // The position is stored before the search, so the distance on the result screen is
        // measured from 外滩 (31.24, 121.49) to the place found in Beijing, and the test expects it
        // in whole kilometres as 1069公里.
        PoiRepository.updateMyLocation(place("外滩", 31.240018, 121.490317))
        val search = Robolectric.buildActivity(SearchAddressActivity::class.java).setup().get()
        search.binding.edSearchBox.setText("天安门")
        search.binding.edSearchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        // findViewHolderForAdapterPosition needs the list laid out, which setup and idle have
        // done, and a click on row 0 starts the result screen with that place.
        search.binding.recyclerview.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val intent = shadowOf(search).nextStartedActivity
        val result = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        assertEquals("天安门", result.binding.tvScenicSpotTitle.text.toString())
        assertEquals("北京市东城区东长安街", result.binding.tvScenicSpotTitleDes.text.toString())
        assertEquals("1069公里", result.binding.tvDistance.text.toString())
        // The test expects one overlay for the place, a starting zoom of 17 and a satellite layer
        // at the start; the layer button then switches the map to normal.
        assertEquals(1, result.map.overlays.size)
        assertEquals(17f, result.map.mapStatus.zoom)
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, result.map.mapType)
        result.binding.imgMapLayer.performClick()
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, result.map.mapType)

        // Below a kilometre the distance is in metres.
        PoiRepository.updateMyLocation(place("故宫博物院", 39.922833, 116.403414))
        // The same intent is reused with a new stored position. With 天安门 at 39.915119, 116.403963
        // as the other tests place it, the gap is about 0.0077° north (about 858 m) and 0.00055°
        // east (about 47 m), so roughly 859 m, which the regex 8\d\d.\d+米 accepts.
        val near = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        assertTrue(near.binding.tvDistance.text.toString().matches(Regex("8\\d\\d\\.\\d+米")))
    }

    @Test
    fun aNonMemberIsAskedToBuyForZoomPast17AndForStreetView() {
        val intent = Intent(app, SearchResultActivity::class.java).putExtra("item", place("天安门", 39.915119, 116.403963))
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        // After one enlarge click the test expects the zoom at 14 and the purchase prompt on
        // screen, found only by its exact text anywhere under the decor view.
        activity.binding.imgEnlarge.performClick()
        idle()
        assertEquals(14f, activity.map.mapStatus.zoom)
        assertNotNull(find(activity.window.decorView, "如果需要继续放大地图，请购买会员。"))

        activity.binding.tvCheckStreetScape.performClick()
        idle()
        assertNotNull(find(activity.window.decorView, activity.getString(R.string.hint_street_scape)))
    }

    @Test
    fun navigationSendsTheGaodeRouteWhenGaodeIsInstalledElseToasts() {
        val intent = Intent(app, SearchResultActivity::class.java).putExtra("item", place("天安门", 39.915119, 116.403963))
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        // Navigation opens a chooser. Tapping its Gaode entry while no Gaode package is installed
        // is expected to start nothing and to show a toast, which is read from the toast's
        // standard message TextView.
        activity.binding.imgNavigation.performClick()
        idle()
        find(activity.window.decorView, activity.getString(R.string.tv_gaode))!!.performClick()
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("未安装高德地图", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Registering com.autonavi.minimap with the shadow package manager makes Gaode count as
        // installed. The second tap is then expected to start an androidamap route URI whose dlat
        // and dlon are the place's coordinates exactly as the intent gave them.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        activity.binding.imgNavigation.performClick()
        idle()
        find(activity.window.decorView, activity.getString(R.string.tv_gaode))!!.performClick()
        idle()
        assertEquals(
            "androidamap://route?sourceApplication=amap&dlat=39.915119&dlon=116.403963&dname=%E5%A4%A9%E5%AE%89%E9%97%A8&dev=0&t=0",
            shadowOf(activity).nextStartedActivity.data.toString()
        )
    }
}
