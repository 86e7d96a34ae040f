// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.PolylineOptions: builds a Polyline.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    private int width;
    private int color;

    public PolylineOptions points(List<LatLng> points) {
        // The points are dropped here, so the Polyline has no vertices, unlike the Baidu SDK.
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Polyline(width, color);
    }
}
