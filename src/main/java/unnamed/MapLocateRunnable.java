/*
 * Toggles the my-location layer of a map view each time it runs. Turning it off disables the layer
 * and the compass and sets the off button image. Turning it on enables both, then opens the system
 * location settings if location is disabled, or otherwise moves the camera to the client's last
 * fix. The on/off flag lives on the map view and is flipped here.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateRunnable implements Runnable {

    private CListGMapLocateClickListener owner;

    MapLocateRunnable(CListGMapLocateClickListener owner){
        this.owner = owner;
    }

    @Override
    public final void run() {//异步回调
        if (CListGMapView.isMyLocationOn(owner.mapView)) {
            CListGMapView.getGoogleMap(owner.mapView).setMyLocationEnabled(false);
            CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.locate_off);
            CListGMapView.getGoogleMap(owner.mapView).getUiSettings().setCompassEnabled(false);
            // The flag is set last in each branch, so the next run reads the state just applied.
            CListGMapView.setMyLocationOn(owner.mapView, false);
        } else {
            CListGMapView.getGoogleMap(owner.mapView).setMyLocationEnabled(true);
            CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.locate_on);
            CListGMapView.getGoogleMap(owner.mapView).getUiSettings().setCompassEnabled(true);
            CListGMapView.setMyLocationOn(owner.mapView, true);
            if (!CListGMapView.isLocationEnabled(owner.mapView)) {
                // Opening settings skips the camera move. The layer stays enabled and the flag
                // stays on, so the next run turns it off.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                owner.mapView.startActivity(intent);
            }
            else if ((CListGMapView.getLocationClient(owner.mapView) != null) && (CListGMapView.getLocationClient(owner.mapView).isConnected())
                    && (CListGMapView.getLocationClient(owner.mapView).getLastLocation() != null)) {
                // Runs only with a connected client that has a fix. The camera moves to the last
                // known fix at zoom 14.
                CListGMapView.getGoogleMap(owner.mapView).
                        animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng( CListGMapView.getLocationClient(owner.mapView).
                                getLastLocation().getLatitude(), CListGMapView.getLocationClient(owner.mapView).getLastLocation().getLongitude()), 14.0f));
            }
        }
    }
}
