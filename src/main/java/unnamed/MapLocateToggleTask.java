/*
 * Toggles the map's locating state each time it runs. Turning it on starts the location client if
 * it is not running, applies the location option, requests a fix and enables the compass. Turning
 * it off stops a running client and disables the compass. The locate button's background follows
 * the new state.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.CListMapView;

final class MapLocateToggleTask implements Runnable {
	private CListMapLocateClickListener listener;

	MapLocateToggleTask(CListMapLocateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		CListMapView.setLocating(listener.mapView,
				!CListMapView.isLocating(listener.mapView));
		if (CListMapView.isLocating(listener.mapView)) {
			if (!CListMapView.getLocationClient(listener.mapView).isStarted()) {
				CListMapView.getLocationClient(listener.mapView).start();
			}
			CListMapView.setLocationOption(listener.mapView);
			CListMapView.getLocationClient(listener.mapView).requestLocation();
			CListMapView.getCompass(listener.mapView).enableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(
					R.drawable.locate_on);
		} else {
			if (CListMapView.getLocationClient(listener.mapView).isStarted()) {
				CListMapView.getLocationClient(listener.mapView).stop();
			}
			CListMapView.getCompass(listener.mapView).disableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(
					R.drawable.locate_off);
		}
	}
}
