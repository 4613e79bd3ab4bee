/*
 * Sets up the map once its data is there: zoom level 14, centered on the first section that has
 * both coordinates, with clicks and the built-in zoom controls turned on. It then builds a
 * MarkerOverlay from the sections with the map_marker drawable and adds it to the map. It gives
 * the overlay the overlay items that the overlay's constructor filled, and adds a hidden label
 * view that MarkerOverlay.onTap later moves and shows.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapSetupTask implements Runnable {
	private CListMapView view;

	public MapSetupTask(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// center the map on the first section with coordinates, as MarkerOverlay places them
		ArrayList<ActionSection> sections = CListMapView.getData(this.view).sections;
		int first = 0;
		// If first reaches sections.size(), no section has both coordinates, p stays null and the
		// center is left as it was.
		while (first < sections.size() && (sections.get(first).innerItem.info.latitude.equals("")
				|| sections.get(first).innerItem.info.longitude.equals(""))) {
			first++;
		}
		GeoPoint p = first == sections.size() ? null : new GeoPoint(
				(int) (Double
						.parseDouble(CListMapView.getData(
								this.view).sections.get(first).innerItem.info.latitude) * 1E6),
				(int) (Double
						.parseDouble(CListMapView.getData(
								this.view).sections.get(first).innerItem.info.longitude) * 1E6));
		CListMapView.getMapController(view).setZoom(14);
		if (p != null) {
			CListMapView.getMapController(view).setCenter(p);
		}
		CListMapView.getMapController(view).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable marker = view.getResources().getDrawable(
				R.drawable.map_marker);
		// A drawable needs bounds to draw, so they are set to its intrinsic size before the
		// overlay gets it.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());
		CListMapView
				.setMarkerOverlay(
						view,
						new MarkerOverlay(view, marker,
								CListMapView.getData(view).sections,
								CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays()
				.add(CListMapView.getMarkerOverlay(view));
		// The overlay items are filled inside the MarkerOverlay constructor, so this can only run
		// after the overlay exists.
		CListMapView.getMarkerOverlay(view).addItem(
				CListMapView.getOverlayItems(view));
		CListMapView.getMapView().refresh();
		CListMapView.setLabelView(CListMapView.getActivity(view)
				.getLayoutInflater()
				.inflate(R.layout.map_label, null));
		CListMapView.getMapView().addView(
				CListMapView.getLabelView(),
				new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
						MapView.LayoutParams.WRAP_CONTENT, null,
						0));
		CListMapView.getLabelView().setVisibility(View.GONE);
	}
}
