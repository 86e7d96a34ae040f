/*
 * Tests the 卫星 tab with the sensors, GNSS status and preferences that Robolectric lets a test
 * control. A simulated GNSS status has to give one list row and one radar point for each
 * satellite, and accelerometer and magnetometer events have to turn the radar. The first-run
 * notice has to show only until it has been read, and the page's LocationClient has to stop once
 * the activity is recreated.
 */
package com.velmevio.mapvrui2.satellite

import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.GnssStatus
import android.location.LocationManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.baidu.location.LocationClient
import com.velmevio.mapvrui2.MainTabRule
import com.velmevio.tysdgqdt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import unnamed.SpUtils

/** The 卫星 tab. */
@RunWith(RobolectricTestRunner::class)
class SatelliteFragmentTest {
    @get:Rule
    val main = MainTabRule()

    @Test
    fun gnssStatusGivesOneRowPerSatelliteAndTheCompassTurnsTheRadar() {
        val sensors = shadowOf(main.app.getSystemService(SensorManager::class.java))
        // Sensors are added before the page opens, so the fragment finds both when it registers
        // its listeners.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }
        val fragment = main.open("卫星", SatelliteFragment::class.java)
        // Arguments per satellite are constellation, id, C/N0, elevation and azimuth, then flags
        // and frequencies.
        val status = GnssStatus.Builder()
            .addSatellite(GnssStatus.CONSTELLATION_GPS, 12, 38.46f, 45f, 120.54f, true, true, true, true, 1575.42e6f, false, 0f)
            .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 30, 0f, 30.25f, 200f, false, true, false, false, 0f, false, 0f)
            .build()
        shadowOf(main.app.getSystemService(LocationManager::class.java)).simulateGnssStatus(status)
        main.idle()

        val rows = fragment.binding.satelliteRows
        assertEquals(View.VISIBLE, fragment.binding.listPanel.visibility)
        assertEquals(2, rows.childCount)
        // C/N0 38.46 shows as 38.5 and azimuth 120.54 as 120.5°, while a whole 45 shows without a
        // decimal.
        assertEquals(listOf("GPS12", "38.5", "45°", "120.5°"), texts(rows.getChildAt(0)))
        // A C/N0 of 0 shows as an empty text, and elevation 30.25 rounds to 30.3°.
        assertEquals(listOf("中国30", "", "30.3°", "200°"), texts(rows.getChildAt(1)))
        assertEquals(R.drawable.gps1, flag(rows.getChildAt(0)))
        assertEquals(R.drawable.beidou1, flag(rows.getChildAt(1)))
        assertEquals(2, fragment.binding.radarView.list.size)

        // Lying flat, the top edge facing east: magnetic north lies to the left (-x) and down.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(-30f, 0f, -40f)).build())
        main.idle()
        // The expected 90° is allowed half a degree either way.
        assertEquals(90f, fragment.binding.radarView.azimuth, 0.5f)
    }

    @Test
    fun theFirstRunNoticeShowsOnce() {
        val first = main.open("卫星", SatelliteFragment::class.java).requireActivity()
        assertEquals(1, main.shown(first, "卫星数据说明").size)
        // Reading the notice stores isFirstUser as false.
        main.click(first, "我知道了")
        assertEquals(0, main.shown(first, "卫星数据说明").size)
        assertFalse(SpUtils.getDefault().sharedPreferences.getBoolean("isFirstUser", true))

        // The second activity reads the stored flag, so the notice stays hidden.
        val again = main.open("卫星", SatelliteFragment::class.java).requireActivity()
        assertEquals(0, main.shown(again, "卫星数据说明").size)
    }

    @Test
    fun theLocationClientStopsWhenThePageGoes() {
        val fragment = main.open("卫星", SatelliteFragment::class.java)
        // The client is a private field, so it is read through reflection.
        val client = SatelliteFragment::class.java.getDeclaredField("locationClient").apply { isAccessible = true }
            .get(fragment) as LocationClient
        assertTrue(client.isStarted)
        // Recreating destroys the old activity and its page, and the client is expected to be
        // stopped along with it.
        main.controllers.last().recreate()
        assertFalse(client.isStarted)
    }

    /**
     * Takes the resource id the flag drawable was made from, so the check is on the image chosen
     * and not on its pixels.
     */
    private fun flag(row: View) = shadowOf(row.findViewById<ImageView>(R.id.ivNationalFlag)!!.drawable).createdFromResId

    /**
     * Four columns in the order name, C/N0, elevation, azimuth, the same order as the expected
     * lists.
     */
    private fun texts(row: View) = listOf(R.id.tvRadarName, R.id.tvNO, R.id.tvHeightAngle, R.id.tvDirectionAngle)
        .map { row.findViewById<TextView>(it)!!.text.toString() }
}
