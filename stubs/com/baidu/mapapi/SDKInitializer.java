// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer: initialisation records the privacy consent
// and the application context; it always succeeds. No map here draws, so the coordinate type changes nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static Context context;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
    }
}
