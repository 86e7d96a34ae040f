/*
 * Looks up street panorama data for a coordinate and, depending on the answer, opens the panorama
 * screen, a Google-type spot or a short message. viewPoi runs the lookup in the lifecycle scope
 * and shows a wait dialog around it. viewPanorama is a suspend variant that does not open anything
 * itself: it hands the chosen action to a caller-supplied callback. When no street panorama
 * exists, isWorldPoint uses a remote geodecoding call to decide whether a Google spot may be
 * opened.
 */
package com.solneto.xbqpanorama

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import com.baidu.lbsapi.panoramaview.PanoramaRequest
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.solneto.xbqsdk.net.mapvr.vo.OpenTypeEnum
import com.solneto.xbqsdk.net.mapvr.vo.ScenicSpot
import com.solneto.xbqsdk.util.coroutine.await
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.CommonUtils
import unnamed.DeviceCheck

class PanoramaUtils(
    val context: Context,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
) {
    /**
     * Reads the POI's coordinates and name once, then runs the lookup off the caller in the
     * lifecycle scope, so the coroutine is cancelled along with that lifecycle.
     */
    fun viewPoi(poiBean: PoiBean) {
        val lat = poiBean.latitude
        val lng = poiBean.longitude
        val defaultTitle = poiBean.name
        lifecycleCoroutineScope.launch {
            LogUtils.i("lng = $lng, lat = $lat")
            val dialog = WaitDialog.show("街景加载中...")
            val streetPanoInfo = await {
                PanoramaRequest.getInstance(context).getPanoramaInfoByLatLon(lng, lat).also {
                    if (it.hasStreetPano()) LogUtils.i("有街景 = $it") else LogUtils.i("无街景")
                }
            }
            dialog.doDismiss()
            // A panorama opens only when the info reports one and carries a non-empty pid; the
            // title falls back from the returned name to the POI name.
            if (streetPanoInfo.hasStreetPano() && !streetPanoInfo.pid.isNullOrEmpty()) {
                PanoramaActivity.openPanorama(
                    lat, lng, if (streetPanoInfo.name.isNullOrEmpty()) {
                        defaultTitle
                    } else {
                        streetPanoInfo.name!!
                    }
                )
            } else {
                PopTip.show("该地点暂无街景数据,敬请期待.")
            }
        }
    }

    /**
     * Passes the chosen action to callback instead of running it, so the caller decides when, or
     * whether, to invoke it.
     */
    suspend fun viewPanorama(
        lng: Double,
        lat: Double,
        title: String,
        callback: (() -> Unit) -> Unit
    ) {
        LogUtils.d("lng:$lng,lat:$lat")
        val streetPanoInfo = await {
            PanoramaRequest.getInstance(context).getPanoramaInfoByLatLon(lng, lat).also {
                if (it.hasStreetPano()) LogUtils.i("有街景 = $it") else LogUtils.i("无街景")
            }
        }
        if (streetPanoInfo.hasStreetPano() && !streetPanoInfo.pid.isNullOrEmpty()) {
            // Title fallback chain is the returned name, then the given title, then a fixed
            // default when both are empty.
            var finalTitle = streetPanoInfo.name.let {
                if (it.isNullOrEmpty()) {
                    title
                } else {
                    it
                }
            }
            if (finalTitle.isNullOrEmpty()) {
                finalTitle = "3D街景"
            }
            callback {
                PanoramaActivity.openPanorama(lat, lng, finalTitle)
            }
        } else {
            callback {

                // isWorldPoint suspends, and the callback's lambda is not a suspend lambda, so
                // this branch starts its own coroutine.
                lifecycleCoroutineScope.launch {
                    if (isWorldPoint(lng, lat)) {
                        if (DeviceCheck.isGoogleRestricted()) {
                            ToastUtils.showLong("该地点暂无街景数据")
                        } else {
                            openGoogleSpot(lat, lng, title)
                        }
                    } else {
                        ToastUtils.showLong("该地点暂无街景数据.")
                    }
                }
            }
        }
    }

    /**
     * Returns true for points treated as outside China; on any failure it falls back to the box
     * below, e.g. lat 48.85, lng 2.35 lies west of 73.66 and yields true.
     */
    suspend fun isWorldPoint(lng: Double, lat: Double): Boolean {
        return await {
            try {
                val json = CommonUtils.httpGet(
                    "https://www.supermapol.com/iserver/services/location-china/rest/locationanalyst/China/geodecoding.json?location={\"x\":$lng,\"y\":$lat}&key=YOUR_SUPERMAP_KEY"
                )
                Log.d("baidu", "isWorldPoint: $json")
                val jsonObject = JSONObject(json)
                val formatedAddress = jsonObject.optString("formatedAddress")
                val name = jsonObject.optString("name")
                val province = jsonObject.optJSONObject("address")?.optString("province")
                Log.d("dev", "name: $name")
                Log.d("dev", "formatedAddress: $formatedAddress")
                Log.d("dev", "province: $province")
                // The geodecoder's empty answer can show up as an empty string, the text "null" or
                // "[]", so all three count as nothing found.
                if ((name.isNullOrEmpty() || name == "null") &&
                    (formatedAddress.isNullOrEmpty() || formatedAddress == "null" || formatedAddress == "[]") &&
                    (province.isNullOrEmpty() || province == "null" || province == "[]")
                ) {
                    true
                } else {
                    // When something was found, the point counts as a world point only if the
                    // province contains this particular name.
                    province?.contains("台湾") == true
                }
            } catch (e: Throwable) {
                // Fall back to a rough bounding box of China
                !(3.86 <= lat && lat <= 53.55 && 73.66 <= lng && lng <= 135.05)
            }
        }
    }

    /**
     * Wraps the coordinate in a ScenicSpot of GOOGLE open type and passes it to
     * PanoramaActivity.showSpot.
     */
    fun openGoogleSpot(
        lat: Double,
        lng: Double,
        title: String,
    ) {
        val spot = ScenicSpot(
            title,
            "",
            "",
            "",
            true,
            OpenTypeEnum.GOOGLE,
            "google",
            false,
            null
        ).apply {
            // The coordinates are set after construction because the constructor arguments used
            // here do not include them.
            setLatitude(lat)
            setLongitude(lng)
        }
        PanoramaActivity.showSpot(spot)
    }

    /** SearchResultActivity's name for viewPoi. */
    fun openPanorama(poiBean: PoiBean) = viewPoi(poiBean)

    /** SearchResultActivity's name for openGoogleSpot. */
    fun openWorldPanorama(lat: Double, lng: Double, title: String) = openGoogleSpot(lat, lng, title)
}
