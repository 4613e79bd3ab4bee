package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google's map, which can't be had: no map is drawn; it keeps its camera and whether
 * it shows the device's position.
 */
public class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    public boolean myLocationEnabled;
    public LatLng target;
    public float zoom;

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Jumps at once; Google's map animates the camera there.
     */
    public void animateCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
    }
}
