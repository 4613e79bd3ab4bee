/*
 * When requests are cancelled, stops the location client if there is one, then destroys the shared
 * map view.
 */
package unnamed;

import cn.zhui.client1821936.view.CListMapView;

public final class MapDestroyListener implements Cancelable {
	private CListMapView view;

	public MapDestroyListener(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void cancelRequests() {
		if (CListMapView.getLocationClient(view) != null) {
			CListMapView.getLocationClient(view).stop();
		}
		CListMapView.getMapView().destroy();
	}
}
