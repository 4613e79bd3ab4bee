package com.baidu.location;

/** Stand-in for the Baidu location SDK's options: whether GPS is asked. */
public class LocationClientOption {
    boolean openGps;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
