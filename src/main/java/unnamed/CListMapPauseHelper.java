/*
 * Pauses the static map view held by CListMapView; the constructor argument is unused.
 */
package unnamed;

import cn.zhui.client1821936.view.CListMapView;

public class CListMapPauseHelper {

	public CListMapPauseHelper(CListMapView view) {
	}
	public void pause() {
		CListMapView.getMapView().onPause();
	}

}
