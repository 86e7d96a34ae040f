// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiCitySearchOption: keyword, city and page
// (from 0, ten places a page) of a POI search.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageNum;
    /**
     * Fixed at ten with no setter, unlike the Baidu SDK's pageCapacity option.
     */
    final int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
