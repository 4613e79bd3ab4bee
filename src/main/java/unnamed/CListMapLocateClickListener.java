/*
 * Click handler for the locate button of CListMapView; the MapLocateToggleTask it posts gets this
 * listener, through which it reaches the map view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.CListMapView;

/**
 * Posts the locate toggle to the map's handler rather than running it inside the click.
 */
public final class CListMapLocateClickListener implements View.OnClickListener {
	final CListMapView mapView;

	public CListMapLocateClickListener(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View v) {
		CListMapView.getHandler(mapView).post(new MapLocateToggleTask(this));
	}
}
