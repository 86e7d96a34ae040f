/*
 * Receives a single int status and writes it to the info log; nothing else reacts to it.
 */
package unnamed;

import android.util.Log;

import com.baidu.lbsapi.MKGeneralListener;

/**
 * Told by the panorama SDK's BMapManager.init whether the key was accepted; the outcome is logged
 * (0 is success). The kind is the caller's number for this callback.
 */
public final class MapInitCallback implements MKGeneralListener {
    /**
     * Kept for the caller; the callback itself never reads it.
     */
    public final int kind;

    public MapInitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onGetPermissionState(int state) {
        // Logged under the tag lhp, so filter logcat by that tag to see the result.
        Log.i("lhp", "BMapManager init: " + state);
    }
}
