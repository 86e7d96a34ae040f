package com.velmevio.mapvrui2.satellite

import android.Manifest
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.GnssStatus
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import com.kongzue.dialogx.DialogX
import com.velmevio.tysdgqdt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = TempApp::class) // TEMP until MapApp builds
class SatelliteFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        SpUtils.cache.clear()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        DialogX.init(app)
    }

    @Test
    fun gnssStatusGivesOneRowPerSatelliteAndTheCompassTurnsTheRadar() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }
        val fragment = SatelliteFragment()
        host(fragment)
        val status = GnssStatus.Builder()
            .addSatellite(GnssStatus.CONSTELLATION_GPS, 12, 38.46f, 45f, 120.54f, true, true, true, true, 1575.42e6f, false, 0f)
            .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 30, 0f, 30.25f, 200f, false, true, false, false, 0f, false, 0f)
            .build()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateGnssStatus(status)
        idle()

        val rows = fragment.binding.e
        assertEquals(View.VISIBLE, fragment.binding.b.visibility)
        assertEquals(listOf("GPS12", "38.5", "45°", "120.5°"), texts(rows.getChildAt(0)))
        assertEquals(listOf("中国30", "", "30.3°", "200°"), texts(rows.getChildAt(1)))
        assertEquals(R.drawable.gps1, flag(rows.getChildAt(0)))
        assertEquals(R.drawable.beidou1, flag(rows.getChildAt(1)))
        assertEquals(2, rows.childCount)
        assertEquals(2, fragment.binding.f.list.size)

        // Lying flat, the top edge facing east: magnetic north lies to the left (-x) and down.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(-30f, 0f, -40f)).build())
        idle()
        assertEquals(90f, fragment.binding.f.azimuth, 0.5f)
    }

    @Test
    fun theFirstRunNoticeShowsOnce() {
        val first = host(SatelliteFragment())
        assertEquals(1, count(first, "卫星数据说明"))
        click(first, "我知道了")
        assertEquals(0, count(first, "卫星数据说明"))
        assertFalse(SpUtils.getDefault().sharedPreferences.getBoolean("isFirstUser", true))

        val again = host(SatelliteFragment())
        assertEquals(0, count(again, "卫星数据说明"))
    }

    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun flag(row: View) = shadowOf((row.findViewById<ImageView>(R.id.ivNationalFlag))!!.drawable).createdFromResId

    private fun texts(row: View) = listOf(R.id.tvRadarName, R.id.tvNO, R.id.tvHeightAngle, R.id.tvDirectionAngle)
        .map { row.findViewById<TextView>(it)!!.text.toString() }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun count(activity: FragmentActivity, text: String) =
        views(activity.window.decorView).count { it is TextView && it.isShown && it.text.toString() == text }

    private fun click(activity: FragmentActivity, text: String) {
        views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }.performClick()
        idle()
    }
}

// TEMP until MapApp builds
class TempApp : Application(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = object : dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }
}
