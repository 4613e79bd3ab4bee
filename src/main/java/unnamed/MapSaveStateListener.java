/*
 * Saves the shared map view's state into the outgoing bundle when the save-state callback fires.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client1821936.view.CListMapView;

public final class MapSaveStateListener implements SaveStateCallback {

	public MapSaveStateListener(CListMapView view) {
	}

	@Override
	public final void onSaveState(Bundle outState) {
		CListMapView.getMapView().onSaveInstanceState(outState);
	}
}
