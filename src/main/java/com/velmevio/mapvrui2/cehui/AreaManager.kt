/*
 * Keeps a list of map markers, outlines them on a BaiduMap as a translucent blue polygon, and
 * measures the enclosed area with AreaUtil. Callers change markers and then call updatePolygon to
 * redraw; computeArea reads the same list.
 */
package com.velmevio.mapvrui2.cehui

import android.graphics.Color
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.Polygon
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.AreaUtil
import com.velmevio.tysdgqdt.R

class AreaManager(val baiduMap: BaiduMap) {
    val markers: ArrayList<Marker> = arrayListOf()
    var polygon: Polygon? = null
    /**
     * The bitmap is built from the drawable only when first read.
     */
    val markerIcon: Lazy<BitmapDescriptor> = lazy { BitmapDescriptorFactory.fromResource(R.drawable.planimetering_dot_icon) }

    // Redraws the area polygon; at least three markers are needed to form one.
    fun updatePolygon() {
        // Removing first means that dropping below three markers leaves no shape drawn.
        polygon?.remove()
        if (markers.size >= 3) {
            // Vertices follow list order, so marker order decides the outline.
            val points: List<LatLng> = markers.map { it.position }
            val overlayOptions = PolygonOptions()
                .points(points)
                .stroke(Stroke(2, Color.argb(255,3, 169, 244)))
                .fillColor(Color.argb(35, 3, 169, 244))
            polygon = baiduMap.addOverlay(overlayOptions) as Polygon
        }
    }

    fun computeArea(): Double {
        return if (markers.size >= 3) {
            AreaUtil.calculateArea(markers.map { it.position })
        } else {
            // Two or fewer points enclose nothing, so the area is 0.0.
            0.0
        }
    }
}
