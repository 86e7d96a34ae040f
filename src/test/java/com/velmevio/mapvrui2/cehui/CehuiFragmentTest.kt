/*
 * Tests the 测绘 tab's measuring through taps on the real MapView. Each tap first centres the map on
 * a point and then touches the middle of the view, so the tapped point is exactly that one. The
 * distance test and the area test check the markers, lines and shapes drawn and the texts shown
 * after each tap, undo and clear. The zoom test sets a location through system properties and
 * checks that only a member may go past zoom 17.
 */
package com.velmevio.mapvrui2.cehui

import android.os.SystemClock
import android.view.MotionEvent
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.Polygon
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.model.LatLng
import com.velmevio.mapvrui2.MainTabRule
import com.velmevio.tysdgqdt.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 测绘 tab: taps on the map (MapView turns a tap into the point under it). */
@RunWith(RobolectricTestRunner::class)
class CehuiFragmentTest {
    @get:Rule
    val main = MainTabRule()
    private lateinit var fragment: CehuiFragment

    /**
     * The location properties are set only by the zoom test; clearing them after each test keeps
     * that fix out of the others.
     */
    @After
    fun clearFix() = listOf("latitude", "longitude").forEach { System.clearProperty("baidu.location.$it") }

    @Test
    fun threeTapsMeasureADistanceThatUndoAndClearTakeBack() {
        fragment = main.open("测绘", CehuiFragment::class.java)
        tap(39.9, 116.4)
        tap(40.0, 116.4)
        tap(40.0, 116.5)
        // Markers for start, middle and last point, in that order; the last one gets the
        // current-point icon.
        assertEquals(listOf(R.drawable.play_start_focus, R.drawable.route_survey_dot_map, R.drawable.route_survey_current_dot_map),
            overlays<Marker>().map { it.icon.resourceId })
        assertEquals(1, overlays<Polyline>().size)
        // 39.9→40.0 is 0.1° of latitude, 11131.9 m, and 116.4→116.5 at 40° adds 8527.6 m, so
        // 19659.5 m, which two decimals of km turn into 19.66.
        assertEquals("距离：19659.5米   19.66km", fragment.binding.tvDistance.text.toString())
        assertEquals("距离：19659.5米   19.66km", fragment.binding.tvResult.text.toString())

        fragment.binding.btnUndo.performClick()
        assertEquals(listOf(R.drawable.play_start_focus, R.drawable.route_survey_current_dot_map), overlays<Marker>().map { it.icon.resourceId })
        // Undo drops the third point, so only the first leg is left; the middle point now gets the
        // current-point icon.
        assertEquals("距离：11131.9米   11.13km", fragment.binding.tvDistance.text.toString())

        fragment.binding.btnClear.performClick()
        assertTrue(fragment.getBaiduMap().overlays.isEmpty())
        // After clear the total is zero, and the text keeps the same format.
        assertEquals("距离：0.0米   0.0km", fragment.binding.tvDistance.text.toString())
        assertEquals("距离：0.0米   0.0km", fragment.binding.tvResult.text.toString())
    }

    @Test
    fun fourTapsInAreaModeMeasureAreaAndPerimeter() {
        fragment = main.open("测绘", CehuiFragment::class.java)
        // Tab 1 is area mode.
        fragment.binding.tabLayout.getTabAt(1)!!.select()
        square(0.005)
        assertEquals(4, overlays<Marker>().size)
        assertEquals(1, overlays<Polygon>().size)
        // The 0.005° square comes to 237659.6 m²; divided by 666.67 m² for each 亩, that is 356.49.
        assertEquals("面积：237659.6平方米   356.49亩", fragment.binding.tvArea.text.toString())
        assertEquals("周长：1967.17米   1.97公里", fragment.binding.tvPerimeter.text.toString())
        assertEquals("面积：237659.6平方米   356.49亩\n周长：1967.17米   1.97公里", fragment.binding.tvResult.text.toString())

        fragment.binding.btnUndo.performClick()
        assertEquals("面积：118829.8平方米   178.24亩", fragment.binding.tvArea.text.toString())
        // Undo drops the fourth corner, leaving a triangle with half the area, 118829.8 m², and a
        // perimeter made of two sides and the diagonal.
        assertEquals("周长：1685.11米   1.69公里", fragment.binding.tvPerimeter.text.toString())

        fragment.binding.btnClear.performClick()
        assertTrue(fragment.getBaiduMap().overlays.isEmpty())
        assertEquals("面积：0.0平方米   0.0亩\n周长：0.0米   0.0公里", fragment.binding.tvResult.text.toString())
        square(0.02)
        // At 0.02° the area reaches square kilometres and is shown in that unit with one decimal,
        // while perimeter stays in metres beside 公里.
        assertEquals("面积：3.8平方公里   5703.21亩", fragment.binding.tvArea.text.toString())
        assertEquals("周长：7868.3米   7.87公里", fragment.binding.tvPerimeter.text.toString())
    }

    @Test
    fun pastZoom17ANonMemberIsSentBackTo14WithTheHintAMemberStays() {
        System.setProperty("baidu.location.latitude", "39.9075")
        System.setProperty("baidu.location.longitude", "116.39723")
        fragment = main.open("测绘", CehuiFragment::class.java)
        // The location set above is what this button finds, and it centres the map there.
        fragment.binding.btnLocate.performClick() // locate me: zoom 17
        main.idle()
        assertEquals(17f, fragment.getBaiduMap().mapStatus.zoom)
        fragment.binding.btnZoomIn.performClick()
        main.idle()
        // One more zoom step would give 18; a non-member is put back to 14 instead, and the hint
        // dialog appears.
        assertEquals(14f, fragment.getBaiduMap().mapStatus.zoom)
        assertEquals(1, main.shown(fragment.requireActivity(), "如果需要继续放大地图，请购买会员。").size)

        main.logInMember()
        // The tab is opened again in a new activity, so the page there starts from the member's
        // state.
        fragment = main.open("测绘", CehuiFragment::class.java)
        fragment.binding.btnLocate.performClick()
        fragment.binding.btnZoomIn.performClick()
        main.idle()
        // As a member the step to 18 stands and no hint appears.
        assertEquals(18f, fragment.getBaiduMap().mapStatus.zoom)
        assertEquals(0, main.shown(fragment.requireActivity(), "如果需要继续放大地图，请购买会员。").size)
    }

    /** The map centred on the point (as a pan would), then a tap in its middle. */
    private fun tap(lat: Double, lng: Double) {
        val map = fragment.binding.mapview
        // Zoom 10 each time, so all taps use the same scale; the centre of the view is then the
        // given point.
        map.map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(LatLng(lat, lng), 10f))
        val x = map.width / 2f
        val y = map.height / 2f
        val time = SystemClock.uptimeMillis()
        // Both events carry the same coordinates and are 50 ms apart, which MapView treats as a
        // tap rather than a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Corners in order around the square, starting at the south-west, so the points make a closed
     * ring without crossing.
     */
    private fun square(side: Double) {
        tap(39.9, 116.4)
        tap(39.9, 116.4 + side)
        tap(39.9 + side, 116.4 + side)
        tap(39.9 + side, 116.4)
    }

    private inline fun <reified T> overlays() = fragment.getBaiduMap().overlays.filterIsInstance<T>()
}
