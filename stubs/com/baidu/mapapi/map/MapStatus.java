// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatus: the map's zoom level and centre at one moment.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final float zoom;
    public final LatLng target;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
