package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu map SDK's camera of a map view: its centre and zoom. */
public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoom(int zoom) {
        mapView.zoom = zoom;
        mapView.requestLayout();
    }

    public void setCenter(GeoPoint center) {
        mapView.center = center;
        mapView.requestLayout();
    }

    /** Moves the centre to the point, then sends the message. */
    public void animateTo(GeoPoint point, Message done) {
        // The centre jumps at once, whereas the SDK's controller animates the move before sending
        // its message.
        setCenter(point);
        if (done != null) {
            done.sendToTarget();
        }
    }

    public void enableClick(boolean enabled) {
        mapView.setClickable(enabled);
    }
}
