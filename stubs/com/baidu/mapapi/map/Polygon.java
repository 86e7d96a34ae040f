// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Polygon: a filled, outlined area on the map, drawn by no
// renderer here.
package com.baidu.mapapi.map;

public class Polygon extends Overlay {
    final Stroke stroke;
    final int fillColor;

    Polygon(Stroke stroke, int fillColor) {
        this.stroke = stroke;
        this.fillColor = fillColor;
    }
}
