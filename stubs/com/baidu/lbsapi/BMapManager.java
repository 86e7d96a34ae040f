// Stand-in for the Baidu panorama SDK's com.baidu.lbsapi.BMapManager: initialisation records the context and
// reports success (state 0) to the listener.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    private final Context context;

    public BMapManager(Context context) {
        this.context = context;
    }

    public boolean init(MKGeneralListener listener) {
        listener.onGetPermissionState(0);
        return true;
    }
}
