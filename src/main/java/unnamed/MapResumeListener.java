/*
 * Resumes the shared map view when the ready callback fires; the view passed in is not kept.
 */
package unnamed;

import cn.zhui.client1821936.view.CListMapView;

public final class MapResumeListener implements DetailCallback {

	public MapResumeListener(CListMapView view) {
	}

	@Override
	public final void onReady() {
		CListMapView.getMapView().onResume();
	}
}
