/*
 * Returns to the main activity: CLEAR_TOP removes the activities above an existing main instance,
 * and SINGLE_TOP hands the intent to that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.main;
import cn.zhui.client1821936.view.CListView;

public final class HomeClickListener implements View.OnClickListener {
	private CListView listView;

	public HomeClickListener(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		Intent newHome = new Intent(CListView.getActivity(listView), main.class);
        newHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        newHome.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        CListView.getActivity(listView).startActivity(newHome);
	}
}
