// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Polyline: a line on the map, drawn by no renderer here.
package com.baidu.mapapi.map;

public class Polyline extends Overlay {
    final int width;
    final int color;

    Polyline(int width, int color) {
        this.width = width;
        this.color = color;
    }
}
