// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a plain view (inflatable from a layout) that holds
// its BaiduMap, shows a logo ImageView as its first child, and turns a tap into the map point under it (Web
// Mercator at the map's zoom, around its centre) for the map's click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private boolean scaleControl = true;
    private boolean zoomControls = true;
    private float downX;
    private float downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ImageView(context));
    }

    public BaiduMap getMap() {
        return map;
    }

    // The lifecycle calls: this view keeps its map in memory and draws nothing, so there is nothing to set up,
    // pause, save or free.
    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void showScaleControl(boolean show) {
        scaleControl = show;
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled here: a drag or a pinch neither moves nor zooms the map, unlike
        // the Baidu MapView, which pans and zooms on those gestures.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            map.onMapClick(pointAt(event.getX(), event.getY()));
        }
        return true;
    }

    private LatLng pointAt(float x, float y) {
        MapStatus status = map.getMapStatus();
        double world = 256 * Math.pow(2, status.zoom);
        double cx = (status.target.longitude + 180) / 360 * world;
        double sin = Math.sin(Math.toRadians(status.target.latitude));
        double cy = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        double px = cx + x - getWidth() / 2.0;
        double py = cy + y - getHeight() / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / world))));
        return new LatLng(lat, px / world * 360 - 180);
    }
}
