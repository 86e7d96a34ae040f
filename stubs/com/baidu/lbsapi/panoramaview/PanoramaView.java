// Stand-in for the Baidu panorama SDK's com.baidu.lbsapi.panoramaview.PanoramaView: a plain view that keeps the
// panorama it is set to, by pid or by the street panorama PanoramaRequest finds at a point, and shows its id.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PanoramaView extends FrameLayout {
    private final TextView label;
    private String pid;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getPid() {
        return pid;
    }

    public void setPanorama(String pid) {
        this.pid = pid;
        label.setText(pid);
    }

    public void setPanorama(double lng, double lat) {
        setPanorama(PanoramaRequest.getInstance(getContext()).getPanoramaInfoByLatLon(lng, lat).getPid());
    }

    // The lifecycle calls: this view holds only its panorama id, so there is nothing to resume, pause or free.
    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
    }
}
