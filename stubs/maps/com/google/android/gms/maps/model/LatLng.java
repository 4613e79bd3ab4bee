package com.google.android.gms.maps.model;

/** Stand-in for Google's map point. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Google's clamps latitude and wraps longitude; this doesn't.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
