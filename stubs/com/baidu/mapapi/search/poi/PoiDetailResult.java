// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiDetailResult: named by the result listener only; this
// stand-in never makes one.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
