/*
 * Shows one place of interest, passed in the launching Intent under "item", on a Baidu map. The
 * title and detail fields are filled from it, a marker is dropped on it, and the camera animates
 * to it at zoom 17. Buttons zoom, switch between satellite and normal layers, recenter, go back,
 * open a street view panorama through ensureVipHintForActivity, or pick an installed map app for
 * driving directions. A status listener pulls the zoom back to 14 after a zoom past 17 when
 * hasMapVrAccess() is false. The MapView receives the activity's lifecycle calls.
 */
package com.velmevio.mapvrui2.ui

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan
import com.baidu.mapapi.utils.route.RouteParaOption
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.velmevio.mapvrui2.databinding.ActivitySearchResultBinding
import com.velmevio.mapvrui2.vip.ensureVipHintForActivity
import com.velmevio.mapvrui2.vip.hasMapVrAccess
import com.velmevio.tysdgqdt.R
import com.solneto.xbqpanorama.PanoramaUtils
import com.solneto.xbqpanorama.PoiBean
import com.solneto.xbqpanorama.isValid
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppHelper
import unnamed.ChannelConfig
import unnamed.DeviceCheck
import unnamed.MapSelectBindView
import unnamed.PoiRepository
import unnamed.onClick

/**
 * 搜索详情页面 Activity
 * 显示地图、POI信息，支持导航和返回操作
 */
@AndroidEntryPoint
class SearchResultActivity : Hilt_SearchResultActivity<ActivitySearchResultBinding>() {

    /** 百度地图实例，通过懒加载获取 */
    val map: BaiduMap by lazy { binding.mapview.map }

    /** 从 Intent 传入的 POI 数据项，懒加载获取 */
    val poiItem: PoiBean? by lazy {
        // Reads the extra as a plain Parcelable and then safe-casts it, so a missing extra or an
        // object of another type gives null rather than an exception. Every use below either
        // checks for null or runs only after such a check.
        intent.getParcelableExtra<Parcelable>("item") as? PoiBean
    }
    /**
     * Built on first use, which happens only when a street view is opened. It is tied to
     * lifecycleScope, so any work it starts there follows this activity's lifecycle.
     */
    val panoramaUtils: PanoramaUtils by lazy {
        PanoramaUtils(this, lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside with(binding), this refers to the binding, so the activity is reached through
        // this@SearchResultActivity wherever a Context or Activity is needed.
        with(binding) {
            // 沉浸式状态栏设置
            ImmersionBar.with(this@SearchResultActivity).apply {
                statusBarDarkFont(true)
                init()
            }

            // 设置标题
            poiItem?.let {
                tvTitle.text = it.name
            }
            // 当前位置按钮 -> 居中传入的地址
            imgCurrentLocation.onClick {
                centerOnPoi()
            }

            imgBack.onClick {
                finish()
            }
            imgNavigation.onClick {
                // Stops before the picker opens, so the branches below can use poiItem!! without
                // it being null.
                if (poiItem == null) {
                    PopTip.show("请传入目的地")
                    return@onClick
                }
                // The lambda gets the label of the chosen entry and compares it with localized
                // strings. A label matching none of the three branches does nothing.
                CustomDialog.build(MapSelectBindView select@{ selected ->
                    when (selected) {
                        getString(R.string.tv_baidu) -> {
                            // Each branch first checks the target app's package name and shows a
                            // short toast and returns if it is not installed.
                            if (!AppHelper.hasInstalledPackage(
                                    this@SearchResultActivity,
                                    "com.baidu.BaiduMap"
                                )
                            ) {
                                ToastUtils.showShort("未安装百度地图")
                                return@select
                            }
                            // The route starts at the repository's current location and ends at
                            // the POI, labeled with its name. currentLocation() is called once for
                            // latitude and once for longitude.
                            val originLatLng: LatLng =
                                LatLng(
                                    PoiRepository.currentLocation().latitude,
                                    PoiRepository.currentLocation().longitude
                                )
                            var desLatLng: LatLng = poiItem!!.latLng()
                            val option = RouteParaOption().apply {
                                startPoint(originLatLng)
                                endName(poiItem!!.name)
                                endPoint(desLatLng)
                            }
                            // If opening the route throws, a toast is shown and the stack trace is
                            // printed instead of crashing.
                            try {
                                BaiduMapRoutePlan.openBaiduMapDrivingRoute(
                                    option,
                                    this@SearchResultActivity
                                )
                            } catch (e: java.lang.Exception) {
                                Toast.makeText(this@SearchResultActivity, "请安装百度地图", Toast.LENGTH_SHORT)
                                    .show()
                                e.printStackTrace()
                            }
                        }

                        getString(R.string.tv_tengxun) -> {
                            if (!AppHelper.hasInstalledPackage(
                                    this@SearchResultActivity,
                                    "com.tencent.map"
                                )
                            ) {
                                ToastUtils.showShort("未安装腾讯地图")
                                return@select
                            }
                            val desLatLng: LatLng = poiItem!!.latLng()
                            val address = poiItem!!.name
                            try {
                                val intent = Intent()
                                intent.action = Intent.ACTION_VIEW
                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                // Builds a qqmap route-plan URI for driving. The destination is
                                // given only as coordinates, with a fixed label in place of the
                                // POI name.
                                intent.data = Uri.parse(
                                    "qqmap://map/routeplan" +
                                            "?type=drive" +
                                            "&to=" + "我的目的地" +
                                            "&tocoord=" + desLatLng.latitude + "," + desLatLng.longitude

                                )
                                startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(
                                    this@SearchResultActivity,
                                    "未安装腾讯地图",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        getString(R.string.tv_gaode) -> {
                            if (!AppHelper.hasInstalledPackage(
                                    this@SearchResultActivity,
                                    "com.autonavi.minimap"
                                )
                            ) {
                                ToastUtils.showShort("未安装高德地图")
                                return@select
                            }
                            val desLatLng: LatLng = poiItem!!.latLng()
                            val address = poiItem!!.name
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            // The POI name is passed through Uri.encode, so Chinese characters,
                            // spaces or '&' in it cannot break the query string.
                            intent.data = Uri.parse(
                                "androidamap://route?sourceApplication=amap" +
                                        "&dlat=" + desLatLng.latitude +
                                        "&dlon=" + desLatLng.longitude +
                                        "&dname=" + Uri.encode(address) +
                                        "&dev=0&t=0"
                            )
                            startActivity(intent)
                        }
                    }
                })
                    .setCancelable(false)
                    .setWidth((300 * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt())

                    .setMaskColor(ContextCompat.getColor(this@SearchResultActivity, R.color.dialogMaskColor))
                    .show(this@SearchResultActivity);

            }

            // 查看街景（需会员）
            tvCheckStreetScape.onClick {
                // Does nothing when no POI was passed. Otherwise the panorama lambda, a key, the
                // hint text and this activity are handed to ensureVipHintForActivity.
                poiItem?.let { bean ->
                    val hint = getString(R.string.hint_street_scape)
                    ensureVipHintForActivity(
                        "search_result_activity_streetscape",
                        {
                            // World POIs are opened by their coordinates, with the name falling
                            // back to the address when the name is null. Other POIs go to
                            // openPanorama with the whole bean.
                            if (bean.isWorld) {
                                panoramaUtils.openWorldPanorama(
                                    bean.latitude,
                                    bean.longitude,
                                    bean.name ?: bean.address
                                )
                            } else {
                                panoramaUtils.openPanorama(bean)
                            }
                        },
                        hint,
                        this@SearchResultActivity
                    )
                }
            }

            imgEnlarge.setOnClickListener { map.animateMapStatus(MapStatusUpdateFactory.zoomIn()) }

            imgShrink.setOnClickListener { map.animateMapStatus(MapStatusUpdateFactory.zoomOut()) }

            // Switches between the two layers. The map starts as satellite at the setup below, so
            // the first tap shows the normal map.
            imgMapLayer.setOnClickListener {
                map.setMapType(
                    if (map.mapType == BaiduMap.MAP_TYPE_NORMAL
                    ) BaiduMap.MAP_TYPE_SATELLITE
                    else BaiduMap.MAP_TYPE_NORMAL
                )
            }


            // 地图初始化
            mapview.onCreate(context, savedInstanceState)
            mapview.showScaleControl(false)
            // 隐藏缩放按键
            mapview.showZoomControls(false)
            // Satellite is the starting layer. The layer button toggles from here.
            map.setMapType(BaiduMap.MAP_TYPE_SATELLITE)

            // 隐藏地图中的第一个 ImageView 子控件
            for (i in 0..<mapview.getChildCount()) {
                val view: View = mapview.getChildAt(i)
                if (view is ImageView) {
                    view.visibility = View.GONE
                    break
                }
            }

            map.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
                override fun onMapStatusChange(mapStatus: MapStatus?) {
                }


                // 非会员放大超过 17 级时回退到 14 级并提示购买会员
                override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
                    if (mapStatus == null) {
                        return
                    }
                    if (mapStatus.zoom > 17.0F) {
                        if (!hasMapVrAccess()) {
                            // Zooming out to 14, well below the threshold, keeps the finishing
                            // animation from firing this branch again.
                            val update: MapStatusUpdate = MapStatusUpdateFactory.zoomTo(14f)
                            map.animateMapStatus(update)
                            ensureVipHintForActivity(
                                "search_result_activity_zoom",
                                {},
                                "如果需要继续放大地图，请购买会员。",
                                this@SearchResultActivity
                            )
                        }
                    }
                }

                // Both start overloads belong to the listener interface, so they must be
                // overridden even though they do nothing here.
                override fun onMapStatusChangeStart(mapStatus: MapStatus?) {}

                override fun onMapStatusChangeStart(mapStatus: MapStatus?, flag: Int) {
                }

            })

            // The setting is read as a string that defaults to "true". toBoolean() is true only
            // for "true" in any letter case, so any other stored value hides the label.
            tvMapNo.visibility = if (DeviceCheck.getSetting(
                    "mapvr_show_mapno",
                    true.toString()
                ).toBoolean()
            ) View.VISIBLE else View.GONE
            tvMapNo.text = AppHelper.getMapCopyright()
            // 定位并添加覆盖物，居中传入的地址
            if (poiItem != null) {
                // The marker is added only when a POI was passed, at the same point that
                // centerOnPoi animates to.
                val point: LatLng = poiItem!!.latLng()
                // 创建图标
                val bitmap: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.img_my_location)
                // 添加覆盖物
                val options = MarkerOptions().position(point).icon(bitmap)
                map.addOverlay(options)
            }

            // 居中
            centerOnPoi()
            poiItem?.let {
                tvScenicSpotTitle.text = it.name
                tvScenicSpotTitleDes.text = it.address
                // Distance is shown only when the repository's current POI is valid. Otherwise
                // tvDistance keeps its layout text.
                if (PoiRepository.currentPoi().isValid) {
                    val distance = DistanceUtil.getDistance(
                        PoiRepository.currentPoi().latLng(),
                        it.latLng()
                    )
                    // Values under 1000 show the raw double in meters, for example 523.4 gives
                    // "523.4米". Larger values are divided by 1000 and truncated, so 2500.7 gives 2
                    // and "2公里".
                    if (distance < 1000) {
                        tvDistance.text = distance.toString() + "米"
                    } else {
                        tvDistance.text = (distance / 1000).toInt().toString() + "公里"
                    }
                }
            }

            // Only for the channel named here is the street view button's visibility decided by
            // DeviceCheck.shouldHideStreetScape(). For other channels it keeps its layout
            // visibility.
            if (ChannelConfig.getChannel("UMENG_CHANNEL").equals("vivo")) {
                tvCheckStreetScape.visibility =
                    if (DeviceCheck.shouldHideStreetScape()) View.GONE else View.VISIBLE
            }
        }
    }

    // 居中传入的地址
    fun centerOnPoi() {
        // Does nothing without a POI. It uses the bean's latitude and longitude fields directly
        // and animates rather than jumps to zoom 17.
        poiItem?.let {
            val update: MapStatusUpdate =
                MapStatusUpdateFactory.newLatLngZoom(
                    LatLng(it.latitude, it.longitude),
                    17.0f
                )
            map.animateMapStatus(update)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwards the save so the map view can store its own state in the same bundle that is
        // later passed to mapview.onCreate.
        binding.mapview.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // The map resumes after the activity does.
        binding.mapview.onResume()
    }

    override fun onPause() {
        // The map is paused before the activity's own onPause, the reverse of the resume order.
        binding.mapview.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // The map view is destroyed before super.onDestroy, so its resources are released while
        // the activity is still alive.
        binding.mapview.onDestroy()
        super.onDestroy()
    }
}
