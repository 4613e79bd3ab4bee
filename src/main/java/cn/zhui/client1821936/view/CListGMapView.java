/*
 * A frame holding a Google MapView with a locate button over it, and a LocationClient that starts
 * connecting as soon as the view is built. The button's click listener is given this view and
 * reaches the map, the client, the button and a my-location flag through the static accessors.
 * isLocationEnabled tells whether the device can give a position.
 */
package cn.zhui.client1821936.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.CListGMapLocateClickListener;

/**
 * A Google map (action 200191) with a button that shows the device's position and goes there.
 */
public class CListGMapView extends FrameLayout {
    /**
     * Public, so code given this view can post back to the thread that built it.
     */
    public final Handler handler = new Handler();
    private final BaseActivity activity;
    private final GoogleMap googleMap;
    private final LocationClient locationClient;
    private final Button locateButton;
    private boolean myLocationOn;

    public CListGMapView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        MapView mapView = new MapView(activity);
        addView(mapView);
        // The map is taken once, at construction, and kept for the view's life.
        googleMap = mapView.getMap();
        locationClient = new LocationClient(activity);
        // connect only starts the connection; the client is ready once that connection completes.
        locationClient.connect();
        locateButton = new Button(activity);
        locateButton.setText(R.string.locate);
        // Starts with the off picture, matching myLocationOn, which starts false.
        locateButton.setBackgroundResource(R.drawable.locate_off);
        locateButton.setOnClickListener(new CListGMapLocateClickListener(this));
        addView(locateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Lets code that holds only this view start an activity from the hosting activity.
     */
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    /** Whether the device's location service is on. */
    public static boolean isLocationEnabled(CListGMapView v) {
        LocationManager manager = (LocationManager) v.activity.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is on; with both off it is false.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static GoogleMap getGoogleMap(CListGMapView v) {
        return v.googleMap;
    }

    public static LocationClient getLocationClient(CListGMapView v) {
        return v.locationClient;
    }

    public static Button getLocateButton(CListGMapView v) {
        return v.locateButton;
    }

    public static boolean isMyLocationOn(CListGMapView v) {
        return v.myLocationOn;
    }

    public static void setMyLocationOn(CListGMapView v, boolean on) {
        v.myLocationOn = on;
    }
}
