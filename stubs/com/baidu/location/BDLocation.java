// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: one position fix as LocationClient reports
// it (latitude and longitude 0 when there is no fix).
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final double radius;
    private final String city;
    private final String addrStr;

    BDLocation(double latitude, double longitude, double altitude, double radius, String city, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.radius = radius;
        this.city = city;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Metres above sea level. */
    public double getAltitude() {
        return altitude;
    }

    /** Accuracy in metres (a double here, since the callers keep it as one). */
    public double getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
