/*
 * Shows live satellite signal data: visible satellites appear as rows in satelliteRows and as
 * points on radarView, which is also turned by a compass azimuth. On API 24 and later a
 * GnssStatus.Callback, delivered through the main-looper handler, rebuilds the satellites list and
 * the rows. Older devices take the GpsStatus.Listener path, which only fills the list, writes the
 * totals and refreshes the radar. Both paths and the compass listener share the satellites list
 * and azimuth field, and each redraws radarView only while it is not locked. onViewCreated builds
 * compassHelper and may start location, onResume registers the sensors and the satellite listener,
 * and onPause undoes both.
 */
package com.velmevio.mapvrui2.satellite

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.SensorManager
import android.location.GnssStatus
import android.location.GpsStatus
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.velmevio.mapvrui2.databinding.FragmentSatelliteBinding
import com.velmevio.tysdgqdt.R
import com.solneto.xbqsdk.util.coroutine.launch
import kotlin.math.abs
import unnamed.DismissDialogClickListener
import unnamed.LocationPermissionHelper
import unnamed.SpUtils
import com.blankj.utilcode.util.BarUtils as StatusBarHelper
import unnamed.TextHelper
import unnamed.replaceText

/**
 * 卫星信号
 */

class SatelliteFragment : Hilt_SatelliteFragment<FragmentSatelliteBinding>() {

    /**
     * 方向角度传感器
     */
    private var compassHelper: CompassHelper? = null

    /**
     * Passed to registerGnssStatusCallback, so GnssStatus callbacks are delivered on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 方向角度
     */
    private var azimuth = 0f

    /**
     * 卫星
     */
    private val satellites: ArrayList<SatelliteInfo> = ArrayList()

    /**
     * 卫星筛选
     */
    private val constellationFilter = ArrayList<Int>()

    /**
     * Each startLocation call builds a new client and stores it here; onDestroyView stops
     * whichever client is held at that time.
     */
    private var locationClient: LocationClient? = null

    /**
     * Lazy so the system service is looked up on first use, once the fragment is attached and
     * requireContext succeeds; looking it up during construction would throw.
     */
    private val locationManagerLazy: Lazy<LocationManager> = lazy {
        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private val locationManager get() = locationManagerLazy.value

    /**
     * True from a successful register until the next unregister. Both methods check it first, so
     * the calls from startLocation and onResume don't add the callback twice, and an unregister
     * with nothing registered does nothing.
     */
    @Volatile
    private var gpsListening = false

    /**
     * Hides the retry view btnRetry before starting the location client. Client setup errors are printed
     * and swallowed, so the satellite listener is still registered.
     */
    private fun startLocation() {
        binding.btnRetry.visibility = View.GONE
        try {
            locationClient = LocationClient(requireActivity().applicationContext)
            val option = LocationClientOption().apply {
                setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                setCoorType("bd09ll")
                setOpenGps(true)
                setScanSpan(30000)
                setIsNeedAltitude(true)
                setIsNeedAddress(true)
                setIsNeedLocationDescribe(true)
                setLocationNotify(true)
                setNeedDeviceDirect(true)
            }
            // The options are applied before start so the first request already uses them; an
            // exception anywhere in this block skips the start but not the listener registration
            // below.
            locationClient!!.setLocOption(option)
            locationClient!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Registering here as well as in onResume lets a retry after the permission grant start
        // satellite updates without waiting for the next resume.
        registerSatelliteListener()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private val satelliteCallback = object : GnssStatus.Callback() {
        override fun onSatelliteStatusChanged(status: GnssStatus) {
            super.onSatelliteStatusChanged(status)

            launch {
                val count = status.satelliteCount

                // oldCount is read before the list is cleared, so the radar further down is
                // redrawn only when the number of listed satellites changed: 9 then 9 again leaves
                // it as drawn, 9 then 8 redraws it.
                val oldCount = satellites.size
                satellites.clear()

                // A count of 0 leaves the list empty, which empties the rows and hides listPanel.
                if (count > 0) {
                    for (index in 0 until count) {
                        // An empty constellationFilter admits every satellite; otherwise only
                        // satellites whose constellation type is in it are kept.
                        if (constellationFilter.isEmpty() || constellationFilter.contains(
                                status.getConstellationType(
                                    index
                                )
                            )
                        ) {
                            val satellite = SatelliteInfo(
                                status.getSvid(index),
                                status.getConstellationType(index),
                                status.getElevationDegrees(index),
                                status.getAzimuthDegrees(index),
                                status.getCn0DbHz(index),
                                status.hasAlmanacData(index),
                                status.hasEphemerisData(index),
                                status.usedInFix(index)
                            )
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && status.hasCarrierFrequencyHz(
                                    index
                                )
                            ) {
                                satellite.hasEphemerisData = true
                                satellite.carrierFrequencyHz = status.getCarrierFrequencyHz(index)
                            }
                            // Only SBAS entries get an sbasType, looked up by GnssType from the
                            // svid; the flag and name choices below read it only for
                            // CONSTELLATION_SBAS.
                            if (satellite.type == GnssStatus.CONSTELLATION_SBAS) {
                                satellite.sbasType = GnssType.getSbasType(status.getSvid(index))
                            }
                            satellites.add(satellite)
                        }
                    }
                }

                val ll = binding.satelliteRows
                // Rows are rebuilt from scratch on each callback, so the list matches the current
                // satellites without tracking old rows.
                ll.removeAllViews()
                for (i in satellites) {

                    //卫星信号强度
                    val n = i.cn0DbHz
                    //卫星列表项
                    val itemView = layoutInflater.inflate(R.layout.item_satellite, null)
                    //卫星国家旗帜
                    val iv: ImageView = itemView.findViewById(R.id.ivNationalFlag)!!
                    // SBAS satellites get the flag matched to their sbasType, other constellations
                    // their own flag, and anything unmatched the unknown flag.
                    iv.setImageResource(
                        when (i.type) {
                            GnssStatus.CONSTELLATION_SBAS -> {
                                when (i.sbasType) {
                                    "WAAS" -> R.drawable.gps1
                                    "EGNOS" -> R.drawable.galileo1
                                    "GAGAN" -> R.drawable.unknown_national_flag
                                    "BDSBAS" -> R.drawable.beidou1
                                    "MSAS" -> R.drawable.qzss1
                                    "SDCM" -> R.drawable.glonass1
                                    else -> R.drawable.unknown_national_flag
                                }
                            }

                            GnssStatus.CONSTELLATION_GALILEO -> R.drawable.galileo1
                            GnssStatus.CONSTELLATION_QZSS -> R.drawable.qzss1
                            GnssStatus.CONSTELLATION_BEIDOU -> R.drawable.beidou1
                            GnssStatus.CONSTELLATION_GPS -> R.drawable.gps1
                            GnssStatus.CONSTELLATION_GLONASS -> R.drawable.glonass1
                            else -> R.drawable.unknown_national_flag
                        }
                    )
                    //卫星名称
                    val radarName = StringBuilder().append(
                        when (i.type) {
                            GnssStatus.CONSTELLATION_SBAS -> {
                                when (i.sbasType) {
                                    "WAAS" -> "GPS"
                                    "EGNOS" -> "Galileo"
                                    "GAGAN" -> "unknown"
                                    "BDSBAS" -> "中国"
                                    "MSAS" -> "Qzss"
                                    "SDCM" -> "Glonass"
                                    else -> "unknown"
                                }
                            }

                            GnssStatus.CONSTELLATION_GALILEO -> "Galileo"
                            GnssStatus.CONSTELLATION_QZSS -> "Qzss"
                            GnssStatus.CONSTELLATION_BEIDOU -> "中国"
                            GnssStatus.CONSTELLATION_GPS -> "GPS"
                            GnssStatus.CONSTELLATION_GLONASS -> "Glonass"
                            else -> "unknown"
                        }
                    ).append(i.svid).toString()
                    // The row name is the constellation or SBAS label followed by the svid, so a
                    // GPS satellite with svid 12 reads GPS12.
                    setTextViewById(itemView, R.id.tvRadarName, radarName)
                    //卫星信号强度
                    val signal = if (i.cn0DbHz == 0f) {
                        ""
                    } else {
                        TextHelper.roundTo(n.toDouble(), 1).toString()
                    }
                    // tvNO gets empty text when cn0DbHz is exactly 0; any other strength is
                    // rounded to one decimal.
                    setTextViewById(itemView, R.id.tvNO, signal)
                    //卫星高度角
                    val heightAngle = "" +
                            (TextHelper.roundTo(i.elevationDegrees.toDouble(), 1).toString()
                                .replaceText(".0", "")).replaceText(",0", "") + "°"
                    // Elevation here and azimuth below go through the same steps: rounding to one
                    // decimal with TextHelper, replaceText for ".0" and then ",0", and a degree
                    // sign appended.
                    setTextViewById(itemView, R.id.tvHeightAngle, heightAngle)
                    //卫星方向角
                    val directionAngle = "" +
                            (TextHelper.roundTo(i.azimuthDegrees.toDouble(), 1).toString()
                                .replaceText(".0", "")).replaceText(",0", "") + "°"
                    setTextViewById(itemView, R.id.tvDirectionAngle, directionAngle)
                    ll.addView(itemView)
                }

                // The listPanel section is shown only while at least one satellite is listed.
                binding.listPanel.visibility =
                    if (satellites.size > 0) View.VISIBLE else View.GONE

                //绘制方向位置标靶
                if (satellites.size != oldCount) {
                    //绘制定位标靶
                    with(binding.radarView) {
                        // While radarView is locked, updates are not drawn and its list is left as it was.
                        if (!locked) {
                            // The fragment's latest compass azimuth is passed in so a
                            // satellite-driven redraw keeps the current heading.
                            azimuth = this@SatelliteFragment.azimuth
                            list = satellites
                            invalidate()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun registerSatelliteListener() {
        // Without permission this returns before setting gpsListening, so a later call after the
        // permission is granted can still register.
        if (!LocationPermissionHelper.hasLocationPermission(requireContext()) || gpsListening) {
            return
        }
        gpsListening = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and later use GnssStatus, whose per-satellite constellation type feeds the
            // filter and flags; older versions use GpsStatus instead.
            locationManager.registerGnssStatusCallback(satelliteCallback, handler)
        } else {
            locationManager.addGpsStatusListener(gpsStatusListener)
        }
    }

    private fun onGpsStatusEvent(event: Int) {
        if (!LocationPermissionHelper.hasLocationPermission(requireContext())) {
            return
        }

        // A fresh status is read on every event; the !! below throws if getGpsStatus returns null.
        val gpsStatus = locationManager.getGpsStatus(null)
        locationManager.getProviders(true)
        // Only GPS_EVENT_SATELLITE_STATUS is handled; any other event leaves the list and views
        // unchanged.
        when (event) {
            //卫星状态改变
            GpsStatus.GPS_EVENT_SATELLITE_STATUS -> {
                //获取所有卫星
                val maxSatellites = gpsStatus!!.maxSatellites
                val iters = gpsStatus.satellites.iterator()
                var count = 0
                // state counts the listed satellites used in the fix, so 10 listed satellites with
                // 6 in use show 10 in tvTotal and 6 in tvInUse.
                var state = 0
                val oldCount = satellites.size
                satellites.clear()
                // The loop stops at maxSatellites, even if the iterator has more.
                while (iters.hasNext() && count < maxSatellites) {
                    val s = iters.next()
                    //统计使用中的卫星
                    if (s.usedInFix()) {
                        state++
                    }
                    // This entry carries no constellation type, and on this path no
                    // constellationFilter is applied and no rows are built.
                    val satellite = SatelliteInfo(
                        s.prn,
                        s.snr,
                        s.elevation,
                        s.azimuth,
                        s.usedInFix(),
                        s.hasAlmanac(),
                        s.hasEphemeris()
                    )
                    satellites.add(satellite)

                    count++
                }
                // Only the legacy path writes the totals into tvTotal and tvInUse.
                binding.tvTotal.text = "卫星总数：$count"
                binding.tvInUse.text = "使用中：$state"
                //绘制方向位置标靶
                if (satellites.size != oldCount) {
                    //绘制定位标靶
                    with(binding.radarView) {
                        // Same redraw rule as the GnssStatus path: only when the count changed and
                        // only while radarView is unlocked.
                        if (!locked) {
                            azimuth = this@SatelliteFragment.azimuth
                            list = satellites
                            invalidate()
                        }
                    }
                }
            }
        }

    }

    /**
     * Called from onPause; the flag check makes it a no-op when nothing was registered, such as
     * when permission was missing.
     */
    private fun unregisterSatelliteListener() {
        if (!gpsListening) {
            return
        }
        gpsListening = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(satelliteCallback)
        } else {
            locationManager.removeGpsStatusListener(gpsStatusListener)
        }
    }

    /**
     * Each event is passed to onGpsStatusEvent inside launch, which then reads and rewrites
     * satellites and the bound views.
     */
    @SuppressLint("MissingPermission")
    private val gpsStatusListener = GpsStatus.Listener { event ->
        launch {
            onGpsStatusEvent(event)
        }
    }

    override fun onPause() {
        // compassHelper is set in onViewCreated, which runs before the fragment resumes or pauses,
        // so the !! holds; one unregisterListener call removes the helper from both sensors
        // registered in onResume.
        val helper = compassHelper!!
        helper.sensorManager.unregisterListener(helper)
        unregisterSatelliteListener()
        super.onPause()
    }

    override fun onDestroyView() {
        // The client that startLocation made for this view stops with it.
        locationClient?.stop()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        //沉浸式通知栏
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            // Top padding equal to the status bar height keeps rootView content below the status
            // bar.
            binding.rootView.setPadding(0, StatusBarHelper.getStatusBarHeight(), 0, 0)
        }.init()
        //定位传感器注册监听
        val helper = compassHelper!!
        val sensorManager = helper.sensorManager
        // Accelerometer and magnetometer both feed the same helper at SENSOR_DELAY_GAME.
        sensorManager.registerListener(helper, helper.accelerometer, SensorManager.SENSOR_DELAY_GAME)
        sensorManager.registerListener(helper, helper.magnetometer, SensorManager.SENSOR_DELAY_GAME)

        // Re-registers after each onPause; gpsListening makes this a no-op when startLocation
        // already registered after onViewCreated.
        registerSatelliteListener()

        //第一次进入应用软件
        if (SpUtils.getDefault().sharedPreferences
                .getBoolean("isFirstUser", true)
        ) {
            // The flag is written before the dialog shows, so the notice appears only once whether
            // the user confirms or cancels.
            SpUtils.getDefault().putBoolean("isFirstUser", false)
            MessageDialog
                .build()
                .setTitle("卫星数据说明")
                .setMessage("卫星信号在室外空旷处最强，室内无法获取使用中和可见卫星！")
                .setOkButton("我知道了", DismissDialogClickListener())
                .setCancelButton("取消")
                .setCancelable(false)
                .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //申请权限并开启定位
        binding.btnRetry.setOnClickListener { retryLocation(this) }
        // legendUsed, legendVisible and legendNotVisible are only shown on API 24 and later, where
        // constellation type is available from GnssStatus.
        binding.legendUsed.visibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) View.VISIBLE else View.GONE
        binding.legendVisible.visibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) View.VISIBLE else View.GONE
        binding.legendNotVisible.visibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) View.VISIBLE else View.GONE
        // tvNotUsed labels the third satellite state: 不可见 with GnssStatus, 未使用 on the older path.
        binding.tvNotUsed.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) "不可见" else "未使用"
        // Tells radarView whether the satellite entries carry a constellation type, which only the
        // GnssStatus path provides.
        binding.radarView.setHaveSatelliteType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)

        //方向角度
        CompassHelper(requireActivity()).apply {
            // Stored in the field before the listener is attached, so the onResume and onPause
            // that follow find the helper.
            compassHelper = this
            this.listener = object : CompassHelper.CompassListener {
                override fun onNewAzimuth(f: Float) {
                    // The first reading, while azimuth is still 0, always redraws; after that a
                    // reading redraws only when Math.round of the change is nonzero, so from 90.2
                    // a new 90.6 (change -0.4) is skipped, while 90.8 (change -0.6, rounding to
                    // -1) redraws.
                    launch {
                        //方向角刻度 不同时绘制
                        if (this@SatelliteFragment.azimuth == 0f ||
                            abs(Math.round(this@SatelliteFragment.azimuth - f)) != 0
                        ) {
                            this@SatelliteFragment.azimuth = f

                            //绘制定位标靶
                            with(binding.radarView) {
                                if (!locked) {
                                    azimuth = f
                                    list = satellites
                                    invalidate()
                                }
                            }
                        }
                    }
                }

                // Resets are ignored and the stored azimuth is kept.
                override fun onReset() {}
            }
        }
        //条件满足时开启定位sdk
        if (LocationPermissionHelper.isLocationEnabled(requireContext())
            && LocationPermissionHelper.hasLocationPermission(requireContext())
        ) {
            // Location starts here only with location services on and permission held; otherwise
            // btnRetry leads through retryLocation to a permission request.
            startLocation()
        }
    }

    companion object {
        /**
         * Requests location permission for the given fragment and calls its startLocation when
         * granted; the third argument is null.
         */
        fun retryLocation(fragment: SatelliteFragment) {
            LocationPermissionHelper.requestLocationPermission(fragment, {
                fragment.startLocation()
            }, null)
        }

        /**
         * The !! throws if the inflated row has no TextView with viewId.
         */
        private fun setTextViewById(view: View, viewId: Int, text: String) {
            view.findViewById<TextView>(viewId)!!.text = text
        }
    }

}
