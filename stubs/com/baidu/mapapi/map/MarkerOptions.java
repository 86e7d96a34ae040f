// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MarkerOptions: builds a Marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private BitmapDescriptor icon;
    private LatLng position;
    private int yOffset;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Pixels the icon is drawn above its point. */
    public MarkerOptions yOffset(int yOffset) {
        // The offset is stored but never passed to the Marker, so it has no effect here, unlike
        // the Baidu SDK, whose marker icon is drawn shifted by it.
        this.yOffset = yOffset;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Marker(position, icon);
    }
}
