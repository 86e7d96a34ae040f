// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.PolygonOptions: builds a Polygon.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import java.util.List;

public class PolygonOptions extends OverlayOptions {
    private Stroke stroke;
    private int fillColor;

    public PolygonOptions points(List<LatLng> points) {
        // The points are dropped here, so the Polygon has no vertices, unlike the Baidu SDK.
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Polygon(stroke, fillColor);
    }
}
