// Stand-in for the Baidu map SDK's com.baidu.mapapi.CoordType: the coordinate systems a map can use.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
