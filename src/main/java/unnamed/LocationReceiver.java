/*
 * Handles location fixes: it copies latitude, longitude, radius and direction into the map view's
 * location data, gives that to the compass, refreshes the map and animates it to the fix. Degrees
 * are multiplied by 1E6 and cast to int for GeoPoint, so 30.5 becomes 30500000. A null fix changes
 * nothing, and POI callbacks are ignored.
 */
package unnamed;

import cn.zhui.client1821936.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class LocationReceiver implements BDLocationListener {
	private CListMapView view;

	public LocationReceiver(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location != null) {
			CListMapView.getLocationData(view).latitude = location.getLatitude();
			CListMapView.getLocationData(view).longitude = location.getLongitude();
			CListMapView.getLocationData(view).accuracy = location.getRadius();
			CListMapView.getLocationData(view).direction = location.getDerect();
			CListMapView.getCompass(view).setData(CListMapView.getLocationData(view));
			CListMapView.getMapView().refresh();
			CListMapView.getMapController(view)
					.animateTo(
							new GeoPoint(
									(int) (CListMapView.getLocationData(view).latitude * 1E6),
									(int) (CListMapView.getLocationData(view).longitude * 1E6)),
							CListMapView.getHandler(view).obtainMessage(1));
		}
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
	}
}
