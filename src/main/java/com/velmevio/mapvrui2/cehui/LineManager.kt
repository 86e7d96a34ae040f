/*
 * Holds the markers of a measured path on a Baidu map and draws one polyline through their
 * positions. The points list is public and mutable, and redraw reads it each time it runs to
 * rebuild the line.
 */
package com.velmevio.mapvrui2.cehui

import android.graphics.Color
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.velmevio.tysdgqdt.R

/**
 * 曲线管理
 */
class LineManager(val baiduMap: BaiduMap) {

    val points = mutableListOf<Marker>()

    /**
     * Each icon is decoded from its drawable resource only on first access.
     */
    val firstIcon: Lazy<BitmapDescriptor> = lazy { BitmapDescriptorFactory.fromResource(R.drawable.play_start_focus) }
    val middleIcon: Lazy<BitmapDescriptor> = lazy { BitmapDescriptorFactory.fromResource(R.drawable.route_survey_dot_map) }
    val endIcon: Lazy<BitmapDescriptor> = lazy { BitmapDescriptorFactory.fromResource(R.drawable.route_survey_current_dot_map) }

    var polyline: Polyline? = null
    /**
     * Removes the previous line first so that only one stays on the map. If fewer than two markers
     * remain, no new line is drawn, but polyline still holds the removed one.
     */
    fun redraw() {
        polyline?.remove()
        if (points.size > 1) {
            polyline =
                baiduMap.addOverlay(PolylineOptions().points(points.map { it.position }).width(8)
                    .color(Color.argb(255, 14, 101, 231))) as Polyline
        }
    }
}
