/*
 * Puts one marker on the map for each section that has both coordinates, and handles taps on those
 * markers. The constructor appends an OverlayItem for each such section to the map view's shared
 * overlay items and adds the section to items, so one index finds both. A first tap on a marker
 * moves the label view to it, shows the title and remembers the index. A tap on the marker that is
 * already selected clears the selection and opens the section's chosen action, and a tap elsewhere
 * on the map hides the label.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client1821936.MapCardActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MarkerOverlay extends ItemizedOverlay {
	private ArrayList<ActionSection> items;
	private GeoPoint[] points;
	private TextView labelView;
	private CListMapView view;

	public MarkerOverlay(CListMapView view, Drawable marker,
			ArrayList<ActionSection> sections, MapView mapView) {
		super(marker, mapView);
		this.view = view;
		
		items = new ArrayList<ActionSection>();
		// points is sized to all sections, so the slots for sections without coordinates stay
		// null.
		points = new GeoPoint[sections.size()];

		// only sections with both coordinates get a marker
		for (int i = 0; i < points.length; i++) {
			if (!sections.get(i).innerItem.info.latitude.equals("")
					&& !sections.get(i).innerItem.info.longitude
							.equals("")) {
				points[i] = new GeoPoint(
						(int) (Double
								.parseDouble(sections.get(i).innerItem.info.latitude) * 1E6),
						(int) (Double
								.parseDouble(sections.get(i).innerItem.info.longitude) * 1E6));
				// The marked sections are kept in the order of their items, so onTap's index fits both.
				CListMapView.getOverlayItems(view).add(
						new OverlayItem(points[i], "", ""));
				items.add(sections.get(i));
			}
		}
	}

	@Override
	protected final boolean onTap(int index) {
		MapView.LayoutParams labelParams;
		GeoPoint point;

		// a second tap on the selected marker opens its action, a first tap shows the label
		if (CListMapView.getSelectedIndex(view) == index) {
			ActionSection section = items
					.get(CListMapView.getSelectedIndex(view));
			// A selected section with no actions falls through to the final return, so the tap is
			// still consumed.
			if (section.actions != null && section.actions.size() > 0) {
				// The chosen action is the first one marked selected, or else the first in the
				// list.
				ActionItem action = section.actions.get(0);
				for (int i = 0; i < section.actions.size(); i++) {
					if (section.actions.get(i).selected) {
						action = section.actions.get(i);
						break;
					}
				}
				if (action != null) {
					CListMapView.setSelectedIndex(view, -1);

					// Action type 16 opens MapCardActivity with the section's info under mapitem
					// and isExtends set to true; any other type goes through ActionLauncher.
					if (action.actionType == 16) {
						Intent intent = new Intent(CListMapView.getActivity(view),
								MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem", section.innerItem.info);
						intent.putExtras(bundle);
						CListMapView.getActivity(view).startActivity(intent);
						return true;
					} else {
						ActionLauncher.launch(CListMapView.getActivity(view),
								action, null);
					}
				}
				return true;
			}
		} else {
			point = ((OverlayItem) CListMapView.getOverlayItems(view).get(index))
					.getPoint();

			labelParams = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, point,
					1);
			CListMapView.getMapView().updateViewLayout(CListMapView.getLabelView(), labelParams);
			CListMapView.getLabelView().setVisibility(View.VISIBLE);
			labelView = (TextView) CListMapView.getLabelView().findViewById(
					R.id.card_name);
			labelView.setText(items.get(index).innerItem.info.title);
			// Remembering the index makes the next tap on this marker launch its action instead of
			// showing the label again.
			CListMapView.setSelectedIndex(view, index);
		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint tapped, MapView mapView) {
		// The label is hidden before the superclass handles the tap, so a tap away from any marker
		// leaves it closed.
		CListMapView.getLabelView().setVisibility(View.GONE);
		return super.onTap(tapped, mapView);
	}
}
