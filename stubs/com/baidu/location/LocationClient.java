// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient: the device's position comes from the
// system properties baidu.location.latitude, baidu.location.longitude (degrees, bd09ll), baidu.location.altitude,
// baidu.location.radius (metres), baidu.location.city and baidu.location.address, read at each fix; altitude, city
// and address only when the option asks for them. Without them there is no fix: latitude and longitude 0.
// start() and requestLocation() each post one fix to the main thread, delivered to the registered listeners if the
// client is still started then.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this(context, new LocationClientOption());
    }

    public LocationClient(Context context, LocationClientOption option) {
        this.context = context;
        this.option = option;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * The option's scan span is never read, so start gives one fix only, unlike the Baidu client,
     * which keeps sending fixes at that interval when a span of 1000 ms or more is set.
     */
    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation(number("latitude"), number("longitude"),
                    option.needAltitude ? number("altitude") : 0, number("radius"),
                    option.needAddress ? System.getProperty("baidu.location.city") : null,
                    option.needAddress ? System.getProperty("baidu.location.address") : null);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    private static double number(String name) {
        return Double.parseDouble(System.getProperty("baidu.location." + name, "0"));
    }
}
