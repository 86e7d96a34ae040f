/*
 * Shows a compass heading, barometric pressure and the device's location (address, latitude,
 * longitude, altitude) in one fragment. A single SensorEventListener handles both the orientation
 * and pressure sensors. It is registered in onResume and unregistered in onPause. A Baidu
 * LocationClient is built by startLocation in onCreate, started in onResume, and stopped after the
 * first usable fix, in onPause or in onDestroy. showAddress first fills the labels from the cached
 * POI, and locationListener later overwrites them with a live fix.
 */
package com.velmevio.mapvrui2.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.kongzue.dialogx.dialogs.MessageDialog
import com.velmevio.mapvrui2.databinding.FragmentCompassBinding
import com.solneto.xbqpanorama.PoiBean
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import unnamed.CancelClickListener
import unnamed.ConfirmClickListener
import unnamed.DirectionFormatter
import unnamed.PermissionChecker
import unnamed.LocationPermissionHelper
import unnamed.PoiRepository
import com.blankj.utilcode.util.BarUtils as StatusBarUtil
import unnamed.TextHelper
import unnamed.onClick

/**
 * mLocClient is lateinit, so onCreate must run startLocation before onResume, onPause or onDestroy
 * read it.
 */
@AndroidEntryPoint
class CompassFragment : FragmentBase<FragmentCompassBinding>() {

    /**
     * Stays null until onCreate, and onResume and onPause skip all sensor work while it is null.
     */
    private var sensorManager: SensorManager? = null
    /**
     * Holds the last heading that was drawn. A value of 0 means nothing has been accepted yet, so
     * a reading of exactly 0 is never filtered.
     */
    private var degree = 0f
    /**
     * Compared against the request code in onActivityResult to detect a return from the location
     * settings screen.
     */
    private val settingsRequestCode = 100

    /**
     * Replaced by a new client each time startLocation runs, which happens in onCreate,
     * checkLocationService and onActivityResult.
     */
    private lateinit var mLocClient: LocationClient

    /**
     * Drops readings that change too little, so the labels and the dial are not redrawn for noise.
     */
    private val sensorListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val type = event.sensor.type
            // 变化太小忽略
            if (type == Sensor.TYPE_PRESSURE) {
                val now = event.values[0]
                if (pressure != 0f) {
                    val diff = pressure - now
                    // If the difference, passed through TextHelper.round to 2 places, comes out as
                    // 0.0, the event is dropped and both pressure and its label stay unchanged.
                    if (abs(TextHelper.round(diff.toDouble(), 2)) == 0.0) {
                        return
                    }
                }
                pressure = now
                binding.tvPressure.text = "气压 " + TextHelper.round(pressure.toDouble(), 2) + "hPa"
            } else if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
                val temp: Float = event.values[0]
                if (degree != 0f) {
                    // Compares the change rounded to whole degrees. From 120.2, a reading of 120.6
                    // gives -0.4, which rounds to 0 and is dropped, while 120.8 gives -0.6, which
                    // rounds to -1 and is accepted.
                    if (abs((degree - temp).roundToInt()) == 0) {
                        return
                    }
                }
                degree = temp

                //更改指南针显示度数
                binding.compassView.setDegree(degree)
                // Splits the circle into eight 45° sectors centred on the compass points, with
                // north wrapping across 0/360. Values on a boundary fall into the lower sector, so
                // 67.5 is 东北 and 200 is 南. Only NaN fails every test and reaches the empty string.
                var direction: String?
                val degreeS = degree.toDouble()
                /* north */
                direction =
                    if (degreeS <= 22.5 || degreeS >= 337.5) {
                        "北"
                    } else if (22.5 < degreeS && degreeS <= 67.5) {
                        "东北"
                    } else if (67.5 < degreeS && degreeS <= 112.5) {
                        "东"
                    } else if (112.5 < degreeS && degreeS <= 157.5) {
                        "东南"
                    } else if (157.5 < degreeS && degreeS <= 202.5) {
                        "南"
                    } else if (202.5 < degreeS && degreeS <= 247.5) {
                        "西南"
                    } else if (247.5 < degreeS && degreeS <= 292.5) {
                        "西"
                    } else if (292.5 < degreeS && degreeS <= 337.5) {
                        "西北"
                    } else ""
                // When the compass view is locked the dial still turns, but the direction text
                // stays frozen at its last value.
                if (!binding.compassView.isLocked) {
                    binding.tvDirection.text = DirectionFormatter.newBuilder(direction)
                        .append(degree.roundToInt())
                        .append('\u00B0').toString()
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    /**
     * Builds the client and its options and registers the listener, but does not start it.
     * onResume calls start only if the client is not already started.
     */
    fun startLocation() {
        mLocClient = LocationClient(context)
        val option = LocationClientOption()
        // 设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        //设置坐标类型
        option.setCoorType("bd09ll")
        //设置是否使用gps
        option.setOpenGps(true)
        // Asks for a fix every 10000 ms, but locationListener stops the client after the first
        // usable result.
        option.setScanSpan(10000)
        // 可选，设置是否需要地址信息
        option.setIsNeedAddress(true)
        // 可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true)
        // 可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(true)
        // 可选，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true)
        option.setIsNeedAltitude(true)
        mLocClient.registerLocationListener(locationListener)
        mLocClient.setLocOption(option);
    }

    // 压力
    var pressure: Float = 0f

    /**
     * When location services are off, shows a dialog that cannot be dismissed by tapping outside,
     * and its buttons are handled by ConfirmClickListener and CancelClickListener. Otherwise it
     * rebuilds the client through startLocation.
     */
    fun checkLocationService() {
        val locationService = LocationPermissionHelper.isLocationEnabled(requireContext());
        if (!locationService) {
            // 参数2：弹窗内容
            val dialog = MessageDialog.show("提示", "您的定位服务未打开，某些功能不能使用，请开启定位服务", "打开", "暂不")
            dialog.setCancelable(false)
            dialog.setOkButtonClickListener(ConfirmClickListener(this))
            dialog.setCancelButtonClickListener(CancelClickListener())
        } else {
            startLocation()
        }
    }

    /**
     * Uses the cached POI when it is valid. Otherwise it turns the address label into a prompt
     * whose click action depends on which requirement is missing.
     */
    private fun showAddress() {
        val poi: PoiBean = PoiRepository.instance.currentPoi()
        if (poi.isValid()) {
            binding.tvAddress.text = poi.address
            binding.tvLatitude.text =
                ((if (poi.latitude > 0) "北纬 " else if (poi.latitude < 0) "南纬 " else "")
                        + TextHelper.latLongitudeTransition(poi.latitude))
            binding.tvLongitude.text =
                ((if (poi.longitude > 0) "东经 " else if (poi.longitude < 0) "西经 " else "")
                        + TextHelper.latLongitudeTransition(poi.longitude))
        } else {
            // Location services are checked before permission, so when both are missing only the
            // services prompt is shown.
            if (!LocationPermissionHelper.isLocationEnabled(requireContext())) {
                binding.tvAddress.text = "未开启定位服务,无法定位,点击去开启定位服务"
                binding.tvAddress.onClick {
                    // On success the existing client is asked for a new fix, and the result
                    // arrives in locationListener.
                    LocationPermissionHelper.request(this, {
                        //启动定位
                        mLocClient.requestLocation()
                    }, null)
                }
            } else if (!PermissionChecker.hasPermissions(
                    requireContext(),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION).asList()
                )
            ) {
                // 没有定位权限，跳转授权
                // 设置文案
                binding.tvAddress.text = "未授予定位权限,无法定位,点击授权"
                binding.tvAddress.onClick {
                    LocationPermissionHelper.request(this, {
                        //启动定位
                        mLocClient.requestLocation()
                    }, null)
                }
            }
            // Placeholder labels are set whenever the POI is invalid, even when services and
            // permission are both available.
            binding.tvLatitude.text = "纬度"
            binding.tvLongitude.text = "经度"
        }
    }

    private val locationListener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(bdLocation: BDLocation) {
            //异步获取定位结果
            val latitude = bdLocation.latitude //获取纬度信息
            val longitude = bdLocation.longitude //获取经度信息
            // Coordinates of 0 or Double.MIN_VALUE count as a failed fix. The labels are left
            // untouched and the client keeps running so it can try again.
            if (latitude == 0.0 || longitude == 0.0 || latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {

                // The toast appears only when services and permission are both on; otherwise the
                // prompt set by showAddress already explains the problem.
                if (LocationPermissionHelper.isLocationEnabled(requireContext()) && PermissionChecker.hasPermissions(
                        requireContext(),
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION).asList()
                    )
                ) {
                    Toast.makeText(
                        context,
                        "无法获取到位置信息，请检查网络或定位是否打开",
                        Toast.LENGTH_SHORT
                    ).show()

                }
                return
            }
            // An empty address keeps whatever text the label already has.
            if (!TextUtils.isEmpty(bdLocation.addrStr)) {
                binding.tvAddress.setText(bdLocation.addrStr)
            }

            binding.tvLatitude.text = ((if (latitude > 0) "北纬 " else if (latitude < 0) "南纬 " else "")
                    + TextHelper.latLongitudeTransition(latitude))

            binding.tvLongitude.text = ((if (longitude > 0) "东经 " else if (longitude < 0) "西经 " else "")
                    + TextHelper.latLongitudeTransition(longitude))
            //获取海拔高度信息，单位米
            val altitude: Double = bdLocation.getAltitude()
            binding.tvAltitude.text = "海拔 " + altitude.roundToLong() + "米"
            // Stops after one usable fix, so a new fix comes only when onResume or a label click
            // asks for it again.
            mLocClient.stop()
        }
    }

    /**
     * After returning from settings, the client is rebuilt if services are now on; otherwise the
     * dialog is shown again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == settingsRequestCode) {
            if (LocationPermissionHelper.isLocationEnabled(requireContext())) {
                startLocation();
            }else{
                checkLocationService()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the activity, so the fragment must already be attached.
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        startLocation();
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocClient.stop()
        mLocClient.unRegisterLocationListener(locationListener)
    }

    override fun onPause() {
        super.onPause()
        if (sensorManager != null) {
            sensorManager!!.unregisterListener(sensorListener)
        }
        // Stopped here so that onResume can start it again through its isStarted check.
        if (mLocClient.isStarted) {
            mLocClient.stop()
        }
    }

    /**
     * Orientation is sampled at the game rate for a smooth dial, and pressure at the normal rate.
     * Each sensor from getDefaultSensor is passed to registerListener as is.
     */
    override fun onResume() {
        super.onResume()
        if (sensorManager != null) {
            val sensorOrientation = sensorManager!!
                .getDefaultSensor(Sensor.TYPE_ORIENTATION)
            sensorManager!!.registerListener(
                sensorListener, sensorOrientation, SensorManager.SENSOR_DELAY_GAME
            )
            val sensorPressure = sensorManager!!
                .getDefaultSensor(Sensor.TYPE_PRESSURE)
            sensorManager!!.registerListener(
                sensorListener, sensorPressure, SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        // Refreshes the labels from the cached POI every time the fragment returns to the
        // foreground.
        showAddress()
        if (!mLocClient.isStarted) {
            mLocClient.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the content below the status bar by that bar's height.
        binding.layoutRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0)
        showAddress()
        // Runs after showAddress, so the prompt labels are already set when the dialog appears.
        checkLocationService();
    }

    companion object {
        const val NONE = 0
    }
}
