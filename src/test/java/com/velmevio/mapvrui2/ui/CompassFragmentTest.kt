/*
 * Tests the compass tab, opened inside MainActivity through MainTabRule, by feeding it inputs and
 * reading the text on the fragment's binding. Sensor readings go in through Robolectric's shadow
 * SensorManager, a location fix through the baidu.location.* system properties, and the location
 * switch through the shadow LocationManager.
 */
package com.velmevio.mapvrui2.ui

import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import com.velmevio.mapvrui2.MainTabRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The 指南针 tab. */
@RunWith(RobolectricTestRunner::class)
class CompassFragmentTest {
    /**
     * The rule supplies the application, opens a tab by its title and returns its fragment, and
     * clicks dialog buttons by their text.
     */
    @get:Rule
    val main = MainTabRule()
    /**
     * Each key becomes the system property baidu.location.<key>. clearFix removes them after every
     * test so the fix does not leak into other tests in the same JVM.
     */
    private val fix = mapOf("latitude" to "39.9075", "longitude" to "116.39723", "altitude" to "43.6", "address" to "北京市东城区东长安街")

    @After
    fun clearFix() = fix.keys.forEach { System.clearProperty("baidu.location.$it") }

    @Test
    fun headingAndPressureShowUntilTheDialIsLocked() {
        val sensors = shadowOf(main.app.getSystemService(SensorManager::class.java))
        // The sensors are added before the tab opens, so the fragment finds them when it registers
        // its listeners.
        val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION).also { sensors.addSensor(it) }
        val pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE).also { sensors.addSensor(it) }
        val fragment = main.open("指南针", CompassFragment::class.java)

        // For the orientation sensor, values[0] is the azimuth in degrees: 45 gives 东北45°. The
        // pressure shows with two decimals and hPa.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, floatArrayOf(45f, 0f, 0f)).build())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(pressure, floatArrayOf(1013.25f)).build())
        assertEquals("东北45°", fragment.binding.tvDirection.text.toString())
        assertEquals("气压 1013.25hPa", fragment.binding.tvPressure.text.toString())

        // 锁定 is drawn in the top right corner of the dial
        val dial = fragment.binding.compassView
        // One pixel inside the right edge, at y 0, is the dial's top-right corner. A down followed
        // by an up at the same point and time makes a tap there.
        val x = dial.width - 1f
        val time = SystemClock.uptimeMillis()
        dial.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 0f, 0))
        dial.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 0f, 0))
        assertTrue(dial.isLocked)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, floatArrayOf(180f, 0f, 0f)).build())
        // Once the dial is locked, a reading of 180 changes neither the dial nor the heading text
        // from 45.
        assertEquals(45f, dial.getDegree())
        assertEquals("东北45°", fragment.binding.tvDirection.text.toString())
    }

    @Test
    fun aLocationFixShowsTheAddressThePositionInDegreesMinutesSecondsAndTheAltitude() {
        // The properties are set before the tab opens, so the fragment's first location request
        // reads them.
        fix.forEach { (name, value) -> System.setProperty("baidu.location.$name", value) }
        val fragment = main.open("指南针", CompassFragment::class.java)

        assertEquals("北京市东城区东长安街", fragment.binding.tvAddress.text.toString())
        // 39.9075 gives 39°, then 0.9075×60 = 54.45 so 54′, then 0.45×60 = 27″. 116.39723 gives
        // 0.39723×60 = 23.8338 so 23′, and 0.8338×60 ≈ 50″.
        assertEquals("北纬 39°54′27″", fragment.binding.tvLatitude.text.toString())
        assertEquals("东经 116°23′50″", fragment.binding.tvLongitude.text.toString())
        // 43.6 m shows as 44米, so the altitude is rounded, not cut off.
        assertEquals("海拔 44米", fragment.binding.tvAltitude.text.toString())
    }

    @Test
    fun withLocationOffTheDialogOpensTheLocationSettings() {
        // Location is switched off before the tab opens, so the fragment's start-up check sees it
        // off.
        shadowOf(main.app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val fragment = main.open("指南针", CompassFragment::class.java)
        assertEquals("未开启定位服务,无法定位,点击去开启定位服务", fragment.binding.tvAddress.text.toString())

        val activity = fragment.requireActivity()
        // The dialog's 打开 button starts the system location settings for a result.
        main.click(activity, "打开")
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
