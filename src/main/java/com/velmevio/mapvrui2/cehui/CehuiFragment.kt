/*
 * Runs a map measuring screen where each tap on a satellite map adds a marker, either to an open
 * path whose segment lengths are summed or to a closed shape whose area and perimeter are shown.
 * The type field decides which of two lazily built managers, both drawing on the same map, takes
 * each tap; addPoint, undo and clear all change a manager's marker list and then call
 * updateDistance or updateArea to rewrite the result text. A location client feeds fixes into
 * PoiRepository and centres the map on the first usable one, while the MapView's lifecycle is
 * forwarded from the fragment's own callbacks.
 */
package com.velmevio.mapvrui2.cehui

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velmevio.mapvrui2.databinding.FragmentCehuiBinding
import com.velmevio.mapvrui2.vip.ensureVipHintForFragment
import com.velmevio.mapvrui2.vip.hasMapVrAccess
import com.velmevio.tysdgqdt.R
import com.solneto.xbqpanorama.PoiBean
import unnamed.FragmentClickListener
import unnamed.LocationPermissionHelper
import unnamed.PoiRepository
import com.blankj.utilcode.util.BarUtils as StatusBarUtil
import unnamed.onClick
import unnamed.roundTo

class CehuiFragment : Hilt_CehuiFragment<FragmentCehuiBinding>() {

    /**
     * Lazy so that binding is read only on first use, after the view exists; both managers below
     * get this same map instance.
     */
    val bdMapLazy = lazy { binding.mapview.map }
    val lineManagerLazy = lazy { LineManager(getBaiduMap()) }
    val areaManagerLazy = lazy { AreaManager(getBaiduMap()) }

    /**
     * Chooses which manager receives map taps, undo and clear; it starts in distance mode.
     */
    var type = CehuiType.DISTANCE

    var locationMarker: Marker? = null
    /**
     * True until a usable fix has moved the location marker; the locate button sets it again so
     * the next fix re-centres the map, and it also gates the failure toast.
     */
    var needLocate = true
    var locationClient: LocationClient? = null

    /**
     * Every usable fix is stored in PoiRepository, but the map is moved only while needLocate is
     * set, so periodic fixes do not keep pulling the view back.
     */
    val locationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            if (location != null) {
                // A latitude or longitude of exactly 0.0 or Double.MIN_VALUE is treated as no fix;
                // the toast appears only while a fix is still awaited.
                if (location.getLatitude() == 0.0 || location.getLongitude() == 0.0 || location.latitude == Double.MIN_VALUE || location.longitude == Double.MIN_VALUE) {
                    if (needLocate) {
                        ToastUtils.showShort("无法获取到位置信息，请检查网络或定位是否打开")
                    }
                } else {
                    Log.d("CehuiFragment", "onReceiveLocation: lat:${location.latitude} lng:${location.longitude}")
                    val poiBean = PoiBean()
                    poiBean.longitude = location.longitude
                    poiBean.latitude = location.latitude
                    poiBean.name = "我的位置"
                    poiBean.city = location.city ?: ""
                    poiBean.address = location.addrStr ?: ""
                    poiBean.accuracy = location.radius
                    PoiRepository.updateMyLocation(poiBean)
                    if (needLocate) {
                        moveLocationMarker(LatLng(location.latitude, location.longitude))
                        needLocate = false
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * In distance mode the first marker gets firstIcon and each later one endIcon; once two or
         * more exist, the previous last marker is switched to middleIcon. For taps A, B, C: A
         * first, B end, then on C the list holds 2, so B becomes middle and C end. The size check
         * runs before the new marker is added.
         */
        fun addPoint(fragment: CehuiFragment, latLng: LatLng) {
            when (fragment.type) {
                CehuiType.DISTANCE -> {
                    val lineManager = fragment.lineManagerLazy.value
                    val points = lineManager.points
                    val options = MarkerOptions().icon(
                        if (points.isEmpty()) lineManager.firstIcon.value else lineManager.endIcon.value
                    ).position(latLng).yOffset(20)
                    val marker = lineManager.baiduMap.addOverlay(options) as Marker
                    if (points.size > 1) {
                        points.last().setIcon(lineManager.middleIcon.value)
                    }
                    points.add(marker)
                    lineManager.redraw()
                    fragment.updateDistance()
                }

                // Area markers all share one icon; the polygon is rebuilt from the full list
                // before the labels are recomputed.
                CehuiType.AREA -> {
                    val areaManager = fragment.getAreaManager()
                    val options =
                        MarkerOptions().icon(areaManager.markerIcon.value).position(latLng)
                            .yOffset(12)
                    val marker = areaManager.baiduMap.addOverlay(options) as Marker
                    areaManager.markers.add(marker)
                    areaManager.updatePolygon()
                    fragment.updateArea()
                }
            }
        }

        /**
         * Also used by the clear button with the current type, which empties both marker lists and
         * resets the text without changing mode.
         */
        fun switchType(fragment: CehuiFragment, type: CehuiType) {
            fragment.type = type
            // clearAll calls updateDistance and updateArea, and both write binding.tvResult. So binding.tvResult
            // is set afterwards for the new type.
            fragment.clearAll()
            when (type) {
                CehuiType.DISTANCE -> {
                    fragment.binding.tvResult.text = formatDistance(0.0)
                }

                CehuiType.AREA -> {
                    fragment.binding.tvResult.text =
                        fragment.formatArea() + "\n" + formatPerimeter(0.0)
                }
            }
        }

        /**
         * Kilometres come from the raw metre value divided by 1000, so 1500 m is shown from a
         * kilometre value of 1.5.
         */
        fun formatDistance(distance: Double): String {
            val kilo = (distance / 1000).roundTo(2)
            return "距离：" + distance.roundTo(1) + "米   " + kilo + "km"
        }

        /**
         * Unlike formatDistance, the kilometre figure here is derived from the already rounded
         * metre value.
         */
        fun formatPerimeter(perimeter: Double): String {
            val perimeter2 = perimeter.roundTo(2)
            return "周长：" + perimeter2 + "米   " + (perimeter2 / 1000.0).roundTo(2) + "公里"
        }
    }

    fun getBaiduMap(): BaiduMap = bdMapLazy.value

    fun switchType(type: CehuiType) = switchType(this, type)

    fun getAreaManager(): AreaManager = areaManagerLazy.value

    /**
     * One square metre is counted as 0.0015 mu, so 10,000 m² gives 15 mu. The switch to square
     * kilometres is strictly above 1,000,000 m²: 2,500,000 m² shows 2.5 km² and 3750 mu, while
     * exactly 1,000,000 m² stays in square metres.
     */
    fun formatArea(): String {
        val m2 = getAreaManager().computeArea().roundTo(1)
        val mu = m2 * 0.0015
        val muText = mu.roundTo(2)
        return if (m2 > 1_000_000) {
            // 大于 1km² 用平方公里表示
            val km2 = m2 / 1_000_000.0
            "面积：" + km2.roundTo(2) + "平方公里   " + muText + "亩"
        } else {
            // 小于 1km² 用平方米 + 亩
            "面积：" + m2 + "平方米   " + muText + "亩"
        }
    }

    /**
     * Builds the client only once, guarded by the null check; later calls just reuse it. Fixes are
     * requested every 60,000 ms in bd09ll coordinates, the system the Baidu map's LatLng uses, and
     * the privacy flag is set before the client is constructed.
     */
    fun initLocation() {
        if (locationClient == null) {
            LocationClient.setAgreePrivacy(true)
            val option = LocationClientOption()
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            option.setCoorType("bd09ll")
            option.setOpenGps(true)
            option.setScanSpan(60000)
            option.setIsNeedAltitude(true)
            option.setIsNeedAddress(true)
            option.setIsNeedLocationPoiList(true)
            option.setIsNeedLocationDescribe(true)
            option.setLocationNotify(true)
            option.setNeedDeviceDirect(true)
            option.openGps = true
            locationClient = LocationClient(requireContext().applicationContext, option)
            locationClient?.registerLocationListener(locationListener)
            locationClient?.start()
        }
    }

    /**
     * BaiduMap.clear removes every overlay on the shared map, and both managers' lists are emptied
     * as well, so switching modes starts from an empty map.
     */
    fun clearAll() {
        val lineManager = lineManagerLazy.value
        lineManager.baiduMap.clear()
        lineManager.points.clear()
        lineManager.polyline = null
        updateDistance()
        val areaManager = getAreaManager()
        areaManager.markers.clear()
        areaManager.baiduMap.clear()
        areaManager.polygon = null
        updateArea()
    }

    /**
     * Removes the previous location marker first so only one is shown. Zoom 17 sits exactly at the
     * membership limit, which only reacts to levels above 17.
     */
    fun moveLocationMarker(latLng: LatLng) {
        if (locationMarker != null) {
            getBaiduMap().removeOverLays(listOf(locationMarker))
        }
        val bitmap = BitmapDescriptorFactory.fromResource(R.drawable.img_my_location)
        val options = MarkerOptions().position(latLng).icon(bitmap)
        locationMarker = getBaiduMap().addOverlay(options) as Marker
        getBaiduMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 17f))
    }

    /**
     * A perimeter exists only with three or more markers: consecutive edges are summed and then
     * the closing edge from last back to first is added, so A, B, C gives AB + BC + CA. With fewer
     * markers it is 0.
     */
    fun updateArea() {
        val areaManager = getAreaManager()
        areaManager.computeArea()
        val areaStr = formatArea()
        binding.tvArea.text = areaStr
        val markers = areaManager.markers
        var perimeter = 0.0
        if (markers.size >= 3) {
            var lastMarker = markers.first()
            for (i in 1 until markers.size) {
                val marker = markers[i]
                perimeter += DistanceUtil.getDistance(lastMarker.position, marker.position)
                lastMarker = marker
            }
            perimeter += DistanceUtil.getDistance(markers.last().position, markers.first().position)
        }
        val perimeterStr = formatPerimeter(perimeter)
        binding.tvPerimeter.text = perimeterStr
        binding.tvResult.text = "$areaStr\n$perimeterStr"
    }

    /**
     * Sums consecutive segments of an open path with no closing edge, so A, B, C gives AB + BC;
     * with fewer than two points the distance is 0. The result replaces tvResult, which updateArea
     * also writes.
     */
    fun updateDistance() {
        val points = lineManagerLazy.value.points
        var distance = 0.0
        if (points.size >= 2) {
            val list = points.map { it.position }
            var last = list[0]
            list.forEachIndexed { index, latLng ->
                if (index > 0) {
                    distance += DistanceUtil.getDistance(last, latLng)
                    last = latLng
                }
            }
        }
        val distanceStr = formatDistance(distance)
        binding.tvDistance.text = distanceStr
        binding.tvResult.text = distanceStr
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView must receive onCreate before the map is configured below.
        binding.mapview.onCreate(context, savedInstanceState)
        binding.mapview.showZoomControls(false)
        // Hides only the first ImageView child of the MapView, then stops looking.
        for (i in 0 until binding.mapview.childCount) {
            val child = binding.mapview.getChildAt(i)
            if (child is ImageView) {
                child.visibility = View.GONE
                break
            }
        }
        getBaiduMap().mapType = BaiduMap.MAP_TYPE_SATELLITE
        getBaiduMap().setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(status: MapStatus?) {}

            override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {}

            override fun onMapStatusChange(status: MapStatus?) {
            }

            // For users without access, any zoom above 17 finishing is animated back to 14 and a
            // membership hint is shown.
            override fun onMapStatusChangeFinish(status: MapStatus?) {
                if (null != status) {
                    if (status.zoom > 17) { //非会员缩放级别大于17级时，退回14级并提示购买会员。
                        if (!hasMapVrAccess()) {
                            getBaiduMap().animateMapStatus(
                                MapStatusUpdateFactory.zoomTo(
                                    14f
                                )
                            )
                            ensureVipHintForFragment(
                                "AddressDetailActivity", {
                                }, "如果需要继续放大地图，请购买会员。",
                                this@CehuiFragment
                            )
                        }
                    }
                }
            }
        })
        getBaiduMap().showMapPoi(false)
        // Both branches call addPoint, which itself switches on type.
        getBaiduMap().setOnMapClickListener {
            when (type) {
                CehuiType.DISTANCE -> {
                    addPoint(this@CehuiFragment, it)
                }

                CehuiType.AREA -> {
                    addPoint(this@CehuiFragment, it)
                }
            }
        }
        getBaiduMap().animateMapStatus(MapStatusUpdateFactory.zoomTo(5f)) //地图缩放级别
        // Location starts right away only if permission is granted and the location service is on;
        // otherwise it waits for the locate button.
        if (LocationPermissionHelper.hasLocationPermission(requireContext()) && LocationPermissionHelper.isLocationEnabled(requireContext())) {
            initLocation()
        }

        // A stored valid location is shown at once; otherwise needLocate is set and the client
        // restarted, so the listener moves the marker when the next usable fix arrives.
        binding.btnLocate.onClick {
            LocationPermissionHelper.requestLocationPermission(
                this@CehuiFragment,
                onSuccess = {
                    initLocation()
                    val latestLocation = PoiRepository.getMyLocation()
                    if (latestLocation.isValid()) {
                        moveLocationMarker(latestLocation.latLng())
                    } else {
                        needLocate = true
                        locationClient?.stop()
                        locationClient?.start()
                    }
                },
                onFailure = null
            )
        }

        //地图加减
        binding.btnZoomIn.onClick {
            getBaiduMap().animateMapStatus(MapStatusUpdateFactory.zoomIn())
        }
        binding.btnZoomOut.onClick {
            getBaiduMap().animateMapStatus(MapStatusUpdateFactory.zoomOut())
        }

        binding.btnMore.setOnClickListener(FragmentClickListener(this, DEFAULT_INDEX))
        // Removes the newest marker from the list and from the map. If two or more remain, the new
        // last gets endIcon; a single remaining marker keeps firstIcon. The label is recomputed
        // even when nothing was removed.
        binding.btnUndo.onClick {
            when (type) {
                CehuiType.DISTANCE -> {
                    val lineManager = lineManagerLazy.value
                    val points = lineManager.points
                    if (points.size > 0) {
                        points.removeLast().remove()
                        if (points.size > 1) {
                            points.last().setIcon(lineManager.endIcon.value)
                        }
                        lineManager.redraw()
                    }
                    updateDistance()
                }

                // After removing a marker the polygon is rebuilt from the remaining markers before
                // the area and perimeter are recomputed.
                CehuiType.AREA -> {
                    val areaManager = getAreaManager()
                    val markers = areaManager.markers
                    if (markers.size > 0) {
                        markers.removeLast().remove()
                        areaManager.updatePolygon()
                    }
                    updateArea()
                }
            }
        }

        binding.btnClear.onClick {
            switchType(type)
        }
        binding.tabLayout.addOnTabSelectedListener(
            CehuiTabListener(this)
        )
    }

    /**
     * The MapView keeps its own state inside the same bundle as the fragment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapview.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapview.onResume()
        dspStatusBar()
    }

    /**
     * Makes the status bar transparent with dark icons and pads the top panel by the status bar
     * height so the panel is not drawn beneath it.
     */
    private fun dspStatusBar() {
        ImmersionBar.with(this)
            .statusBarColorInt(Color.TRANSPARENT)
            .statusBarDarkFont(true)
            .init()
        binding.topPanel.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0)
    }

    override fun onPause() {
        super.onPause()
        binding.mapview.onPause()
    }

    /**
     * The map and location client are released before super.onDestroy; the listener is
     * unregistered first so no fix arrives while stopping.
     */
    override fun onDestroy() {
        binding.mapview.onDestroy()
        locationClient?.unRegisterLocationListener(locationListener)
        locationClient?.stop()
        super.onDestroy()
    }

    enum class CehuiType {
        AREA,
        DISTANCE
    }
}
