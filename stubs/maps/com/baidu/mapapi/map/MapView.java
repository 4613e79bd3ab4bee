package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's map view, which can't be had: no map is drawn, but its
 * overlays' markers and the views placed at points are laid out where their points fall around
 * the centre at the zoom, and taps reach the overlays.
 */
public class MapView extends FrameLayout {
    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 12;
    private final MapController controller = new MapController(this);
    private final ArrayList overlays = new ArrayList();
    private final ArrayList<View> markers = new ArrayList<View>();
    public boolean paused;

    /** A view's place on the map: at a point, its bottom centre (align 1) or its top left (0) there. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        GeoPoint point;
        int align;

        public LayoutParams(int width, int height, GeoPoint point, int align) {
            super(width, height);
            this.point = point;
            this.align = align;
        }
    }

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE8F0E0);
    }

    public MapController getController() {
        return controller;
    }

    public List getOverlays() {
        return overlays;
    }

    /** Places the markers of the overlays again. */
    public void refresh() {
        for (View marker : markers) {
            removeView(marker);
        }
        markers.clear();
        for (Object overlay : overlays) {
            if (!(overlay instanceof ItemizedOverlay)) {
                continue;
            }
            final ItemizedOverlay markerOverlay = (ItemizedOverlay) overlay;
            for (int i = 0; i < markerOverlay.items.size(); i++) {
                final int index = i;
                ImageView marker = new ImageView(getContext());
                marker.setImageDrawable(markerOverlay.marker);
                marker.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        markerOverlay.onTap(index);
                    }
                });
                markers.add(marker);
                addView(marker, new LayoutParams(-2, -2, markerOverlay.items.get(i).getPoint(), 1));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        double scale = Math.pow(2, zoom) / 1.6e6;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).point != null) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                int x = (int) ((right - left) / 2 + (params.point.getLongitudeE6() - center.getLongitudeE6()) * scale);
                int y = (int) ((bottom - top) / 2 - (params.point.getLatitudeE6() - center.getLatitudeE6()) * scale);
                if (params.align == 1) {
                    x -= child.getMeasuredWidth() / 2;
                    y -= child.getMeasuredHeight();
                }
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
        }
    }

    /** A tap away from the markers is told to each overlay, at the point it falls on. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is read, so a drag never moves the map here, unlike the SDK's map view,
        // which pans with it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            double scale = Math.pow(2, zoom) / 1.6e6;
            GeoPoint point = new GeoPoint((int) (center.getLatitudeE6() - (event.getY() - getHeight() / 2) / scale),
                    (int) (center.getLongitudeE6() + (event.getX() - getWidth() / 2) / scale));
            for (Object overlay : overlays) {
                if (overlay instanceof ItemizedOverlay) {
                    ((ItemizedOverlay) overlay).onTap(point, this);
                }
            }
        }
        return true;
    }

    /**
     * Empty here, so no zoom buttons are ever shown, whereas the SDK's map view shows them when
     * passed true.
     */
    public void setBuiltInZoomControls(boolean shown) {
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void destroy() {
        overlays.clear();
        removeAllViews();
    }

    public void onSaveInstanceState(Bundle state) {
        state.putIntArray("map", new int[] {center.getLatitudeE6(), center.getLongitudeE6(), zoom});
    }

    public void onRestoreInstanceState(Bundle state) {
        int[] saved = state.getIntArray("map");
        if (saved != null) {
            center = new GeoPoint(saved[0], saved[1]);
            zoom = saved[2];
        }
    }
}
