/*
 * Drives the shop map screens under Robolectric. Most tests open a root action through MainTest,
 * take the map view that BaseActivity put first in its container, and wait for the marker overlay
 * before touching markers, the locate button or the saved state. The StandIn rule supplies the
 * backend the screens load from. Location fixes are injected by setting the shadow
 * LocationManager's last known location before the screen asks for one. The last test builds
 * MapCardActivity straight from an ItemInfo to check its title, summary and dial intent.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client1821936.view.CListGMapView;
import cn.zhui.client1821936.view.CListMapView;
import unnamed.ActionItem;
import unnamed.ItemInfo;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * Set by openMap or by a test directly, and read by the assertions that follow in the same
     * test.
     */
    private BaseActivity activity;
    private CListMapView map;

    /**
     * Opens the root action titled "Shops map" and waits until the marker overlay is non-null, so
     * later marker and overlay-item lookups do not run before it exists; call it before marker().
     */
    private void openMap() throws Exception {
        activity = MainTest.openRootAction("Shops map");
        map = (CListMapView) activity.container.getChildAt(0);
        waitFor(() -> CListMapView.getMarkerOverlay(map) != null);
    }

    /** The marker views the map shows, in the order of its items. */
    private static View marker(int index) {
        // Only ImageView children of the shared map view count, so other children such as the
        // label card are skipped. The post-increment compares the count before adding one, so the
        // first ImageView found matches index 0.
        int found = 0;
        for (int i = 0; i < CListMapView.getMapView().getChildCount(); i++) {
            View child = CListMapView.getMapView().getChildAt(i);
            if (child instanceof ImageView && found++ == index) {
                return child;
            }
        }
        // No ImageView at that index: the test fails with the requested index as the message.
        throw new AssertionError(index);
    }

    /**
     * Registers a last known fix for one provider on the shadow LocationManager; it must run
     * before the code under test reads the location, as the locate test does before openMap.
     */
    private static void setLocation(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(provider, location);
    }

    @Test
    public void markersOnlyForPlacedSectionsAndASecondTapOpensTheAction() throws Exception {
        // Runs pending main-looper work so the toast posted at startup is visible; the rest of the
        // test then runs with the map-unavailable toast shown and no permission granted.
        ShadowLooper.idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.map_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.instance.permissionGranted);
        openMap();
        // Only two overlay items are made, because only placed sections get a marker.
        assertEquals(2, CListMapView.getOverlayItems(map).size());
        // A first tap on a marker only shows the label card with the item's name; no activity is
        // started yet.
        marker(1).performClick();
        assertEquals(View.VISIBLE, CListMapView.getLabelView().getVisibility());
        assertEquals("Snack Corner", ((TextView) CListMapView.getLabelView().findViewById(R.id.card_name)).getText());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // A second tap on the same marker starts the shop's action, whose parameter carries the
        // shop id.
        marker(1).performClick();
        ActionItem shop = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals("&shopId=2", shop.actionParam);
        // Marker 0 follows the same two-tap rule, but its second tap opens MapCardActivity with
        // the item as the "mapitem" extra.
        marker(0).performClick();
        marker(0).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("4008001234", ((ItemInfo) card.getSerializableExtra("mapitem")).phone);
    }

    @Test
    public void mapWhoseFirstSectionIsNotPlacedCentresOnItsFirstMarker() throws Exception {
        // The root action intent is built by hand so its action parameter can be switched to map 2
        // before the activity is created.
        Intent intent = MainTest.rootActionIntent("Shops map");
        ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
        item.actionParam = "&MapID=2";
        // The edited item is put back under the same key before building, so the activity reads
        // the new parameter.
        activity = Robolectric.buildActivity(BaseActivity.class, intent.putExtra("ActionItem", item)).setup().get();
        map = (CListMapView) activity.container.getChildAt(0);
        waitFor(() -> CListMapView.getMarkerOverlay(map) != null);
        // Map 2 has a single placed item, and because its first section has no place, the map
        // centre is expected to come from that first marker.
        assertEquals(1, CListMapView.getOverlayItems(map).size());
        Bundle state = new Bundle();
        // Saving the map view's state exposes its centre in the "map" int array, whose first entry
        // is compared here.
        CListMapView.getMapView().onSaveInstanceState(state);
        assertEquals(31235000, state.getIntArray("map")[0]);
    }

    @Test
    public void lifecycleReachesTheMap() throws Exception {
        // The ActivityController is kept so the test can drive pause, resume, save and destroy
        // itself.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class,
                MainTest.rootActionIntent("Shops map")).setup();
        map = (CListMapView) controller.get().container.getChildAt(0);
        waitFor(() -> CListMapView.getMarkerOverlay(map) != null);
        // Pausing the activity must reach the map view's paused flag, and resuming must clear it
        // again.
        controller.pause();
        assertTrue(CListMapView.getMapView().paused);
        controller.resume();
        assertFalse(CListMapView.getMapView().paused);
        Bundle state = new Bundle();
        // State is saved through the activity rather than the map view, which checks that the
        // activity forwards it to the map.
        controller.saveInstanceState(state);
        assertEquals(31230400, state.getIntArray("map")[0]);
        // After the full teardown the map view holds no overlays.
        controller.pause().stop().destroy();
        assertEquals(0, CListMapView.getMapView().getOverlays().size());
    }

    @Test
    public void locateMovesTheMapToTheDeviceAndTogglesTheCompass() throws Exception {
        // The fix is set before the map opens so it is already the last known GPS location when
        // the locate button asks.
        setLocation(LocationManager.GPS_PROVIDER, 31.24, 121.49);
        openMap();
        CListMapView.getLocateButton(map).performClick();
        // Waits until the location data carries the fix's latitude. After that the compass is on,
        // the button shows locate_on, and the saved first entry is 31.24 × 1,000,000 = 31240000.
        waitFor(() -> CListMapView.getLocationData(map).latitude == 31.24);
        assertTrue(CListMapView.getCompass(map).compassEnabled);
        assertEquals(R.drawable.locate_on, shadowOf(CListMapView.getLocateButton(map).getBackground()).getCreatedFromResId());
        Bundle state = new Bundle();
        CListMapView.getMapView().onSaveInstanceState(state);
        assertEquals(31240000, state.getIntArray("map")[0]);
        // A second click turns locating off: once the looper has run, the compass is disabled and
        // the location client is stopped.
        CListMapView.getLocateButton(map).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(CListMapView.getCompass(map).compassEnabled);
        assertFalse(CListMapView.getLocationClient(map).isStarted());
    }

    @Test
    public void googleMapGoesToTheLastLocationOrAsksToTurnLocationOn() throws Exception {
        BaseActivity google = MainTest.openRootAction("Google map");
        CListGMapView view = (CListGMapView) google.container.getChildAt(0);
        LocationManager manager = (LocationManager) google.getSystemService(Context.LOCATION_SERVICE);
        // With both GPS and network providers disabled, a locate click starts the location source
        // settings screen instead of moving the map.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        CListGMapView.getLocateButton(view).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(google).getNextStartedActivity().getAction());
        // The outcome of this click is not asserted; the next click runs with GPS enabled and a
        // fix set.
        CListGMapView.getLocateButton(view).performClick();
        ShadowLooper.idleMainLooper();
        // Once GPS is on and has a last known fix, a click moves the camera target to that fix at
        // zoom 14 and enables the compass.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        setLocation(LocationManager.GPS_PROVIDER, 31.3, 121.5);
        CListGMapView.getLocateButton(view).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(31.3, CListGMapView.getGoogleMap(view).target.latitude, 0);
        assertEquals(14, CListGMapView.getGoogleMap(view).zoom, 0);
        assertTrue(CListGMapView.getGoogleMap(view).getUiSettings().compassEnabled);
    }

    @Test
    public void googleMapWithNoFixYetStaysWhereItIs() throws Exception {
        BaseActivity google = MainTest.openRootAction("Google map");
        CListGMapView view = (CListGMapView) google.container.getChildAt(0);
        // No fix has been set, so the click still enables the compass but leaves the camera target
        // null.
        CListGMapView.getLocateButton(view).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(CListGMapView.getGoogleMap(view).getUiSettings().compassEnabled);
        assertNull(CListGMapView.getGoogleMap(view).target);
    }

    @Test
    public void mapCardShowsThePlaceAndDials() throws Exception {
        // The ItemInfo is built from JSON with the keys Name, Summary, Detail, Phone and ImageUrl.
        // The activity reads it from the "mapitem" extra, the same key the marker tap uses.
        ItemInfo place = new ItemInfo(new org.json.JSONObject().put("Name", "Tea House").put("Summary", "Teas")
                .put("Detail", "Open").put("Phone", "4008001234").put("ImageUrl", "http://127.0.0.1:18936/img/shop1.png"));
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, new Intent().putExtra("mapitem", place)).setup().get();
        // Runs queued main-looper work before the title and summary are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("Tea House", card.getTitle().toString());
        assertEquals("Teas", ((TextView) card.findViewById(R.id.card_summary)).getText().toString());
        // The dial button starts ACTION_DIAL with a tel: URI made from the item's phone; it does
        // not place a call.
        card.findViewById(R.id.card_dial).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }
}
