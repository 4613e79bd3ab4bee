package unnamed;

import cn.zhui.client1821936.view.CListMapView;

public final class MapDestroyListener implements Cancelable {
	private CListMapView mapView;

	public MapDestroyListener(CListMapView mapView2) {
		mapView = mapView2;
	}

	@Override
	public final void cancelRequests() {
		// The location client may be null. It is stopped only when present, before the map is
		// destroyed.
		if (CListMapView.getLocationClient(mapView) != null) {
			CListMapView.getLocationClient(mapView).stop();
		}
		CListMapView.getMapView().destroy();
	}
}
