/*
 * Restores a saved instance-state bundle into the static map view held by CListMapView; the
 * constructor argument is unused.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client1821936.view.CListMapView;

public class CListMapRestoreHelper {

	public CListMapRestoreHelper(CListMapView view) {
	}
	public void restoreState(Bundle state) {
		CListMapView.getMapView().onRestoreInstanceState(state);
	}

}
