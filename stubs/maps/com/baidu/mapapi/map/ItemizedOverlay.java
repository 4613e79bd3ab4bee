package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu map SDK's layer of markers: the map view draws them and hands on their taps. */
public class ItemizedOverlay {
    final Drawable marker;
    final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
        this.marker = marker;
    }

    public void addItem(List items) {
        this.items.addAll(items);
    }

    /** A tap on the marker of this index. */
    protected boolean onTap(int index) {
        return false;
    }

    /** A tap on the map away from the markers. */
    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }
}
