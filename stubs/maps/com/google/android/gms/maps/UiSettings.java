package com.google.android.gms.maps;

/** Stand-in for Google's map controls. */
public class UiSettings {
    public boolean compassEnabled;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
