/*
 * Shows a map page served from a local HTTP server inside a WebView, with text readouts of the
 * map's center, zoom level and scale. The page loads only once two flags hold: the view exists and
 * a sticky ServerStartEvent has supplied the port. loadIndexPage is called from both of those
 * paths, so whichever comes second triggers the load. The page calls back into the fragment
 * through the MapListener methods, which update views inside launch; the fragment drives the page
 * through JsBridge and callJs strings. A Baidu location client saves each usable fix to
 * PoiRepository and recenters the map when a locate tap is waiting for one.
 */
package com.velmevio.mapvrui2.ui

import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.velmevio.mapvrui2.databinding.FragmentEarthBinding
import com.velmevio.mapvrui2.event.ServerStartEvent
import com.velmevio.mapvrui2.vip.ensureVipHintForFragment
import com.velmevio.tysdgqdt.R
import com.solneto.xbqpanorama.PanoramaUtils
import com.solneto.xbqpanorama.PoiBean
import com.solneto.xbqsdk.util.coroutine.launch
import java.text.DecimalFormat
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppHelper
import unnamed.ChannelConfig
import unnamed.DeviceCheck
import unnamed.EarthWebSettings
import org.greenrobot.eventbus.EventBus as EventHub
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import unnamed.JsBridge
import unnamed.JsInterface
import unnamed.PageWebViewClient
import unnamed.PermissionHelper
import unnamed.PoiRepository
import unnamed.VipDialogs
import unnamed.WebChromeClientImpl
import unnamed.onClick

class EarthFragment : Hilt_EarthFragment<FragmentEarthBinding>(),
    JsInterface.MapListener {

    companion object {
        /**
         * Placeholder for serverPort until a ServerStartEvent arrives; loadIndexPage reads the
         * port only after serverReady is true, so this value never reaches a URL.
         */
        const val UNSET = 0
    }

    private var agentWeb: AgentWeb? = null
    private var jsBridge: JsBridge? = null
    /**
     * Mode last sent to the page through onMap3D; it starts in 2D and flips only after the call
     * has been issued.
     */
    private var is3D = false
    private var viewCreated = false
    private var serverReady = false
    private var serverPort = UNSET
    /**
     * Set when a locate tap finds no valid saved POI; the next usable fix moves the map and clears
     * it, and a failed fix while it is set shows a toast.
     */
    private var pendingCenter = false
    private var locationClient: LocationClient? = null
    /**
     * Lazy, so requireContext runs only on first panorama use, when the fragment is attached.
     */
    private val panoramaUtils: PanoramaUtils by lazy { PanoramaUtils(requireContext(), lifecycleScope) }

    /**
     * Six-decimal formatting, e.g. 116.4 is shown as "116.400000°".
     */
    override fun getCenterLatLongitude(longitude: Double, latitude: Double) {
        LogUtils.d("center: lng:$longitude, lat:$latitude")
        launch {
            val df = DecimalFormat("0.000000")
            binding.longitudeText.text = "经度：" + df.format(longitude) + "°"
            binding.latitudeText.text = "纬度：" + df.format(latitude) + "°"
        }
    }

    override fun showPanorama(longitude: Double, latitude: Double) {
        launch {
            val hintMessage = getString(R.string.hint_street_scape)
            panoramaUtils.viewPanorama(longitude, latitude, "3D街景") {
                ensureVipHintForFragment("home_click_poi", { it() }, hintMessage, this@EarthFragment)
            }
        }
    }

    override fun showVipDialog() {
        launch {
            VipDialogs.showVipForFeature(this@EarthFragment, "") {}
        }
    }

    /**
     * Each zoom level maps to a fixed scale label, e.g. zoom 14 gives "1公里"; levels outside 1 to
     * 20 leave the scale text empty.
     */
    override fun getLevel(zoom: Int) {
        LogUtils.d("zoom:$zoom")
        launch {
            binding.levelText.text = "层级：" + zoom + "级"
            binding.scaleText.text = when(zoom) {
                1 -> "10000公里"
                2 -> "5000公里"
                3 -> "2000公里"
                4 -> "1000公里"
                5 -> "500公里"
                6 -> "200公里"
                7 -> "100公里"
                8 -> "50公里"
                9 -> "25公里"
                10 -> "20公里"
                11 -> "10公里"
                12 -> "5公里"
                13 -> "2公里"
                14 -> "1公里"
                15 -> "500米"
                16 -> "200米"
                17 -> "100米"
                18 -> "50米"
                19 -> "20米"
                20 -> "10米"
                else -> ""
            }
        }
    }

    /**
     * Each call that passes the check builds a new AgentWeb and replaces both agentWeb and
     * jsBridge.
     */
    private fun loadIndexPage() {
        if (serverReady && viewCreated) {
            val url = "http://127.0.0.1:$serverPort/index.html"
            Log.d("lhp", "server url: $url")
            // The page and its bridge are open to a debugger only in a debuggable build.
            WebView.setWebContentsDebuggingEnabled(requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
            agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webviewContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(PageWebViewClient(this, url))
                .setWebChromeClient(WebChromeClientImpl())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(EarthWebSettings())
                .addJavascriptInterface("xbqsdk", JsInterface(this))
                .createAgentWeb()
                .ready()
                .go(url)
            // jsBridge is assigned only here, so every control that goes through it does nothing
            // until the page has been created.
            jsBridge = JsBridge(agentWeb!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the event is sticky: a server start posted before this
        // fragment existed is still delivered on registration.
        EventHub.getDefault().register(this)
    }

    override fun onDestroy() {
        EventHub.getDefault().unregister(this)
        locationClient?.unRegisterLocationListener(locationListener)
        super.onDestroy()
    }

    /**
     * MAIN delivery lets loadIndexPage touch views directly; sticky delivery covers a server that
     * started earlier.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEarthServerStart(event: ServerStartEvent) {
        serverReady = true
        serverPort = event.port
        Log.d("lhp", "onEarthServerStart: $serverPort")
        loadIndexPage()
    }

    override fun onPause() {
        // Location requests run only while the fragment is resumed; onResume starts them again.
        locationClient?.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        locationClient?.start()
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        // The client is created once per fragment instance, so a recreated view reuses it and its
        // registered listener.
        if (locationClient == null) {
            // The privacy agreement is set before the client is constructed.
            LocationClient.setAgreePrivacy(true)
            val mLocationOption = LocationClientOption()
            //设置定位模式为高精度
            mLocationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            //设置返回百度经纬度坐标（bd09ll）
            mLocationOption.setCoorType("bd09ll")
            mLocationOption.setOpenGps(true)
            //设置发起定位请求的间隔，单位ms
            mLocationOption.setScanSpan(60000)
            mLocationOption.setIsNeedAltitude(true)
            //设置是否需要地址信息
            mLocationOption.setIsNeedAddress(true)
            mLocationOption.setIsNeedLocationPoiList(true)
            //设置是否需要位置语义化结果
            mLocationOption.setIsNeedLocationDescribe(true)
            mLocationOption.setLocationNotify(true)
            //设置是否需要设备方向结果
            mLocationOption.setNeedDeviceDirect(true)
            mLocationOption.openGps = true
            locationClient = LocationClient(requireContext().applicationContext, mLocationOption)
            locationClient?.registerLocationListener(locationListener)
            locationClient?.start()
        }
        loadIndexPage()
        binding.btnLocation.onClick {
            //定位
            PermissionHelper.requestPermission(this@EarthFragment, {
                // A valid saved POI recenters the map at once; otherwise the client is restarted
                // to force a fresh fix, and pendingCenter lets the listener recenter when it
                // arrives.
                val poi = PoiRepository.instance.currentPoi()
                if (poi.isValid()) {
                    jsBridge?.moveTo(poi.longitude, poi.latitude)
                } else {
                    pendingCenter = true
                    locationClient?.stop()
                    locationClient?.start()
                }
            }, null)
        }
        binding.btnZoomIn.onClick {
            jsBridge?.agentWeb?.jsAccessEntrace?.callJs("zoomIn();")
        }
        binding.btnZoomOut.onClick {
            jsBridge?.agentWeb?.jsAccessEntrace?.callJs("zoomOut();")
        }
        binding.tvMapGaodeNo.visibility = if (DeviceCheck.getParam("mapvr_show_mapno", "true").toBoolean()) View.VISIBLE else View.GONE
        binding.tvMapGaodeNo.text = AppHelper.getMapCopyright()

        //二三维切换
        binding.btn3D.onClick {
            if (jsBridge != null) {
                // The page is sent the negated mode before is3D flips, so both agree afterwards;
                // text and scale icon turn dark in 3D and white in 2D.
                jsBridge!!.agentWeb.jsAccessEntrace.callJs("onMap3D(${!is3D});")
                is3D = !is3D
                binding.longitudeText.setTextColor(Color.parseColor(if (is3D) "#333333" else "#FFFFFF"))
                binding.latitudeText.setTextColor(Color.parseColor(if (is3D) "#333333" else "#FFFFFF"))
                binding.levelText.setTextColor(Color.parseColor(if (is3D) "#333333" else "#FFFFFF"))
                binding.scaleText.setTextColor(Color.parseColor(if (is3D) "#333333" else "#FFFFFF"))
                binding.scaleIcon.setImageResource(if (is3D) R.drawable.scale_black else R.drawable.scale_white)
            }
        }
        //显示中心点街景
        binding.ivLookPanorama.onClick {
            // Before the page has loaded there is no bridge, and the tap does nothing.
            jsBridge?.agentWeb?.jsAccessEntrace?.callJs("showCenterLatlongitudePanorama();")
        }
        //显示当前位置街景
        binding.btnPanorama.setOnClickListener {
            // Uses the last saved POI as it stands, without the validity check the locate button
            // makes.
            val poi = PoiRepository.instance.currentPoi()
            showPanorama(poi.longitude, poi.latitude)
        }
        // Only on these two channels can the street-view buttons be hidden, and only when
        // DeviceCheck.isRestricted is true; other channels keep them visible.
        if (ChannelConfig.getMetaValue("UMENG_CHANNEL") == "vivo"
            || ChannelConfig.getMetaValue("UMENG_CHANNEL") == "xiaomi"
        ) {
            //隐藏街景按钮
            binding.ivLookPanorama.visibility = if (DeviceCheck.isRestricted()) View.GONE else View.VISIBLE
            binding.btnPanorama.visibility = if (DeviceCheck.isRestricted()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Receives every fix from the Baidu client and turns it into the saved "my location" POI.
     */
    private val locationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(it: BDLocation?) {
            it ?: return
            // A zero or Double.MIN_VALUE coordinate is treated as a failed fix: nothing is saved,
            // and the toast appears only when the user is waiting on a locate tap.
            if (it.latitude == 0.0
                || it.longitude == 0.0
                || it.latitude == Double.MIN_VALUE
                || it.longitude == Double.MIN_VALUE) {
                //定位失败
                if (pendingCenter) {
                    ToastUtils.showShort("无法获取到位置信息，请检查网络或定位是否打开")
                }
                return
            }
            Log.d("lhp", "onReceiveLocation: lat:${it.latitude} lng:${it.longitude}")
            // City and address fall back to empty strings, and radius becomes the accuracy; the
            // POI is saved before any recentering.
            PoiBean().apply {
                longitude = it.longitude
                latitude = it.latitude
                name = "我的位置"
                city = it.city ?: ""
                address = it.addrStr ?: ""
                accuracy = it.radius
                PoiRepository.instance.savePoi(this)
                if (pendingCenter) {
                    // Inside apply these are the new POI's fields, equal to the fix; if the page
                    // is not loaded yet the move is skipped, but pendingCenter is still cleared.
                    jsBridge?.moveTo(longitude, latitude)
                    pendingCenter = false
                }
            }
        }
    }
}
