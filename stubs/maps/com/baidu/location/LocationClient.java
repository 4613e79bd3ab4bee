package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu location SDK's client, which can't be had: it asks Android's location
 * service for the device's last known position (GPS when the options ask for it, else the
 * network's) and tells its listener on the UI thread.
 */
public class LocationClient {
    private final Context context;
    private BDLocationListener listener;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        // Only the cached last position is read, while the SDK seeks a new fix instead. Without a
        // cached position, 1 comes back and no listener is told.
        final Location location = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .getLastKnownLocation(option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
        if (!started || location == null || listener == null) {
            return 1;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onReceiveLocation(new BDLocation(location));
            }
        });
        return 0;
    }
}
