// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer), which no registry serves here:
// turns the activity between portrait and landscape on a click, and follows the device: when it is turned the
// other way than the screen, the player's fullscreen button is clicked. releaseListener stops following it.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * landscape holds what the last click asked for, and deviceLandscape holds the last clear sensor
 * reading; angles between the bands, such as 45 degrees, are ignored. The listener runs from
 * construction until releaseListener.
 */
public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener listener;
    private boolean landscape;
    private Boolean deviceLandscape;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                Boolean turned = degrees == ORIENTATION_UNKNOWN ? null
                        : (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300) ? Boolean.TRUE
                        : (degrees < 30 || degrees > 330) ? Boolean.FALSE : null;
                // Only a change of the device's own orientation counts, so a click is not undone at once.
                if (turned == null || turned.equals(deviceLandscape)) return;
                deviceLandscape = turned;
                if (turned != landscape) player.getFullscreenButton().performClick();
            }
        };
        listener.enable();
    }

    public void resolveByClick() {
        landscape = !landscape;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void releaseListener() {
        listener.disable();
    }
}
