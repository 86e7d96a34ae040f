/*
 * Turns accelerometer and magnetometer events into a heading sent to listener. Each event updates
 * the cached reading for its own sensor, and a heading is produced only once both sensors have
 * reported.
 */
package com.velmevio.mapvrui2.satellite

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * 方向角度：由加速度计和磁力计算出设备朝向（0-360°，0 为北）
 */
class CompassHelper(activity: Activity) : SensorEventListener {

    val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    val magnetometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    var listener: CompassListener? = null

    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // Copied so the cached reading stays fixed if the event object is reused.
            Sensor.TYPE_ACCELEROMETER -> gravity = event.values.clone()
            Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = event.values.clone()
            else -> return
        }
        val g = gravity ?: return
        val m = geomagnetic ?: return
        val rotation = FloatArray(9)
        // getRotationMatrix returns false when the readings give no usable matrix, and that event
        // is dropped.
        if (SensorManager.getRotationMatrix(rotation, null, g, m)) {
            val orientation = SensorManager.getOrientation(rotation, FloatArray(3))
            // Azimuth comes in radians from -π to π; adding 360 to the degrees and taking the
            // remainder maps -90 to 270 and leaves 45 as 45.
            listener?.onNewAzimuth((Math.toDegrees(orientation[0].toDouble()).toFloat() + 360) % 360)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            listener?.onReset()
        }
    }

    interface CompassListener {
        fun onNewAzimuth(f: Float)
        fun onReset()
    }
}
