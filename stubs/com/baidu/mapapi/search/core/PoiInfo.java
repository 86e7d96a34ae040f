// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.PoiInfo: one place of a POI search result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public String province;
    public String city;
    public int adCode;
    public LatLng location;
}
