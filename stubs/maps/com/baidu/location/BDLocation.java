package com.baidu.location;

import android.location.Location;

/** Stand-in for the Baidu location SDK's position: the device's own. */
public class BDLocation {
    private final Location location;

    BDLocation(Location location) {
        this.location = location;
    }

    /**
     * Unconverted device coordinates, unlike the SDK's chosen coordinate system.
     */
    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getRadius() {
        return location.getAccuracy();
    }

    public float getDerect() {
        return location.getBearing();
    }
}
