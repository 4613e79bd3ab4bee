/*
 * Puts a map with a location overlay under a locate button and registers a location listener. It
 * then gives the activity its resume, destroy, save-state and page callbacks and fetches the
 * page's map sections on a background thread. Saved state, if the activity has any, is restored
 * before that fetch starts. When the fetched data holds sections, MapSetupTask is posted to the
 * handler so it runs on the view's thread; otherwise the map shows no markers. mapView and
 * labelView are static, so the static getters serve whichever instance was built last.
 */
package cn.zhui.client1821936.view;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CListMapLocateClickListener;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.HttpClient;
import unnamed.LocationReceiver;
import unnamed.MapData;
import unnamed.MapDestroyListener;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupTask;
import unnamed.MarkerOverlay;
import unnamed.PageCallback;

/**
 * A map of a list page's sections (action 200190): a marker for each section with a position,
 * and a button that locates the device.
 */
public class CListMapView extends FrameLayout implements PageCallback {
    /**
     * Static: every new CListMapView overwrites it, and getMapView needs no instance.
     */
    private static MapView mapView;
    /**
     * Shared between instances through setLabelView and getLabelView; stays null until set.
     */
    private static View labelView;
    private final BaseActivity activity;
    private final Handler handler = new Handler();
    private final MapController mapController;
    private final MyLocationOverlay compass;
    /**
     * One LocationData is reused for every fix and handed out through getLocationData.
     */
    private final LocationData locationData = new LocationData();
    private final LocationClient locationClient;
    private final Button locateButton;
    private final ArrayList overlayItems = new ArrayList();
    private final CListMapPauseHelper pauseHelper = new CListMapPauseHelper(this);
    private MapData data;
    private MarkerOverlay markerOverlay;
    /**
     * -1 means no marker is selected.
     */
    private int selectedIndex = -1;
    private boolean locating;

    public CListMapView(BaseActivity activity, final ActionItem item) {
        super(activity);
        this.activity = activity;
        mapView = new MapView(activity);
        addView(mapView);
        mapController = mapView.getController();
        compass = new MyLocationOverlay(mapView);
        mapView.getOverlays().add(compass);
        locationClient = new LocationClient(activity);
        // The listener is registered before any option is set; setLocationOption later asks for
        // GPS.
        locationClient.registerLocationListener(new LocationReceiver(this));
        locateButton = new Button(activity);
        locateButton.setText(R.string.locate);
        locateButton.setBackgroundResource(R.drawable.locate_off);
        locateButton.setOnClickListener(new CListMapLocateClickListener(this));
        addView(locateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // savedState is non-null only when the activity carries earlier state, and restoring it
        // here comes before the fetch below.
        if (activity.savedState != null) {
            new CListMapRestoreHelper(this).restoreState(activity.savedState);
        }
        // These replace whatever callbacks the activity held, so from now on the activity's events
        // reach this view.
        activity.detailCallback = new MapResumeListener(this);
        activity.cancelable = new MapDestroyListener(this);
        activity.saveStateCallback = new MapSaveStateListener(this);
        activity.pageCallback = this;
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The URL is base address + path + pageExt + "?" + the item's actionParam +
                    // the common parameters. data is assigned on this worker thread, and getData
                    // returns null until it is.
                    data = new MapData(HttpClient.request(CListMapView.this.activity, AppConfig.getBaseUrl(CListMapView.this.activity, "")
                            + "/weshop/app/WsMapSections." + AppConfig.pageExt + "?" + item.actionParam
                            + AppConfig.getCommonParams(CListMapView.this.activity), 0, true, false));
                    // An empty section list posts nothing, so no overlay is set up.
                    if (!data.sections.isEmpty()) {
                        handler.post(new MapSetupTask(CListMapView.this));
                    }
                } catch (Exception e) {
                    // A failed request is only printed; data stays null and no setup is posted.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** The screen goes to the background: so does the map. */
    public void onCallback() {
        // Called through the activity's pageCallback, which the constructor set to this view.
        pauseHelper.pause();
    }

    /** Locating asks for GPS. */
    public static void setLocationOption(CListMapView v) {
        LocationClientOption option = new LocationClientOption();
        // The option is applied to the client at once; other option fields keep their defaults.
        option.setOpenGps(true);
        v.locationClient.setLocOption(option);
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getLabelView() {
        return labelView;
    }

    public static void setLabelView(View view) {
        labelView = view;
    }

    public static BaseActivity getActivity(CListMapView v) {
        return v.activity;
    }

    public static MyLocationOverlay getCompass(CListMapView v) {
        return v.compass;
    }

    public static MapController getMapController(CListMapView v) {
        return v.mapController;
    }

    public static Handler getHandler(CListMapView v) {
        return v.handler;
    }

    public static LocationData getLocationData(CListMapView v) {
        return v.locationData;
    }

    public static LocationClient getLocationClient(CListMapView v) {
        return v.locationClient;
    }

    public static boolean isLocating(CListMapView v) {
        return v.locating;
    }

    public static void setLocating(CListMapView v, boolean locating) {
        v.locating = locating;
    }

    public static Button getLocateButton(CListMapView v) {
        return v.locateButton;
    }

    public static MapData getData(CListMapView v) {
        return v.data;
    }

    public static MarkerOverlay getMarkerOverlay(CListMapView v) {
        return v.markerOverlay;
    }

    public static void setMarkerOverlay(CListMapView v, MarkerOverlay overlay) {
        v.markerOverlay = overlay;
    }

    public static ArrayList getOverlayItems(CListMapView v) {
        return v.overlayItems;
    }

    public static int getSelectedIndex(CListMapView v) {
        return v.selectedIndex;
    }

    public static void setSelectedIndex(CListMapView v, int index) {
        v.selectedIndex = index;
    }
}
