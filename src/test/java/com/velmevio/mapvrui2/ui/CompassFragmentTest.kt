package com.velmevio.mapvrui2.ui

import android.Manifest
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.kongzue.dialogx.DialogX
import com.velmevio.mapvrui2.satellite.TempApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(application = TempApp::class) // TEMP until MapApp builds
class CompassFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val fix = mapOf("latitude" to "39.9075", "longitude" to "116.39723", "altitude" to "43.6", "address" to "北京市东城区东长安街")

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        DialogX.init(app)
    }

    @After
    fun tearDown() = fix.keys.forEach { System.clearProperty("baidu.location.$it") }

    @Test
    fun headingAndPressureShowUntilTheDialIsLocked() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION).also { sensors.addSensor(it) }
        val pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE).also { sensors.addSensor(it) }
        val fragment = CompassFragment()
        host(fragment)

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, floatArrayOf(45f, 0f, 0f)).build())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(pressure, floatArrayOf(1013.25f)).build())
        assertEquals("东北45°", fragment.binding.tvDirection.text.toString())
        assertEquals("气压 1013.25hPa", fragment.binding.tvPressure.text.toString())

        // 锁定 is drawn in the top right corner of the dial
        val dial = fragment.binding.compassView
        val x = dial.width - 1f
        dial.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 0f, 0))
        dial.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 0f, 0))
        assertTrue(dial.isLocked)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, floatArrayOf(180f, 0f, 0f)).build())
        assertEquals(45f, dial.getmDegree())
        assertEquals("东北45°", fragment.binding.tvDirection.text.toString())
    }

    @Test
    fun aLocationFixShowsTheAddressThePositionInDegreesMinutesSecondsAndTheAltitude() {
        fix.forEach { (name, value) -> System.setProperty("baidu.location.$name", value) }
        val fragment = CompassFragment()
        host(fragment)

        assertEquals("北京市东城区东长安街", fragment.binding.tvAddress.text.toString())
        assertEquals("北纬 39°54′27″", fragment.binding.tvLatitude.text.toString())
        assertEquals("东经 116°23′50″", fragment.binding.tvLongitude.text.toString())
        assertEquals("海拔 44米", fragment.binding.tvAltitude.text.toString())
    }

    @Test
    fun withLocationOffTheDialogOpensTheLocationSettings() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val fragment = CompassFragment()
        val activity = host(fragment)
        assertEquals("未开启定位服务,无法定位,点击去开启定位服务", fragment.binding.tvAddress.text.toString())

        views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == "打开" }.performClick()
        idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    private fun host(fragment: CompassFragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
