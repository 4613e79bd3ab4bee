package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Google's map view: a plain area holding its map. */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE0E8F0);
    }

    /**
     * Never null here; Google's can return null.
     */
    public GoogleMap getMap() {
        return map;
    }
}
