// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption: the options the code gives a
// LocationClient, kept as set.
package com.baidu.location;

public class LocationClientOption {
    LocationMode locationMode;
    String coorType;
    boolean openGps;
    int scanSpan;
    boolean needAltitude;
    boolean needAddress;
    boolean needLocationPoiList;
    boolean needLocationDescribe;
    boolean locationNotify;
    boolean needDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public boolean getOpenGps() {
        return openGps;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }

    public void setIsNeedAltitude(boolean need) {
        needAltitude = need;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        needLocationPoiList = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needLocationDescribe = need;
    }

    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    public void setNeedDeviceDirect(boolean need) {
        needDeviceDirect = need;
    }

    /**
     * This stub defines only Hight_Accuracy, unlike the Baidu location SDK, whose LocationMode
     * also offers Battery_Saving and Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }
}
