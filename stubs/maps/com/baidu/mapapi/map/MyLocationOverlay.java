package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's layer of the device's position and compass. */
public class MyLocationOverlay {
    public LocationData data;
    public boolean compassEnabled;

    public MyLocationOverlay(MapView mapView) {
    }

    public void setData(LocationData data) {
        this.data = data;
    }

    public void enableCompass() {
        compassEnabled = true;
    }

    public void disableCompass() {
        compassEnabled = false;
    }
}
