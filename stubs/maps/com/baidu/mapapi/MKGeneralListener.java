package com.baidu.mapapi;

/** Stand-in for the Baidu map SDK's listener of its network and key checks. */
public interface MKGeneralListener {
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
