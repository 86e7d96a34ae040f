// Stand-in for the Baidu panorama SDK's com.baidu.lbsapi.MKGeneralListener: told the outcome of BMapManager.init.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
