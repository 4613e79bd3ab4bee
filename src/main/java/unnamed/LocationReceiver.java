package unnamed;

import cn.zhui.client1821936.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stores each location fix for the compass, redraws the map, and animates the map to the fix.
 */
public final class LocationReceiver implements BDLocationListener {
	private CListMapView mapView;

	public LocationReceiver(CListMapView mapView2) {
		mapView = mapView2;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null fix changes nothing.
		if (location != null) {
			CListMapView.getLocationData(mapView).latitude = location.getLatitude();
			CListMapView.getLocationData(mapView).longitude = location.getLongitude();
			CListMapView.getLocationData(mapView).accuracy = location.getRadius();
			CListMapView.getLocationData(mapView).direction = location.getDerect();
			CListMapView.getCompass(mapView).setData(CListMapView.getLocationData(mapView));
			CListMapView.getMapView().refresh();
			// Degrees become microdegrees for GeoPoint, so 39.915 becomes 39915000. A handler
			// message with what 1 goes along with the target.
			CListMapView.getMapController(mapView)
					.animateTo(
							new GeoPoint(
									(int) (CListMapView.getLocationData(mapView).latitude * 1E6),
									(int) (CListMapView.getLocationData(mapView).longitude * 1E6)),
							CListMapView.getHandler(mapView).obtainMessage(1));
		}
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
	}
}
