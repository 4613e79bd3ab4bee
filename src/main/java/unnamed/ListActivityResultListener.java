/*
 * Refreshes a CListView when an activity it opened for a result returns.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client1821936.view.CListView;

public final class ListActivityResultListener implements ActivityResultListener {
	
    final CListView listView;
    private ActionItem item;
    

    public ListActivityResultListener(CListView listView, ActionItem item) {
        this.listView = listView;
        this.item = item;
    }
    

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// 60234 is the request code ContentLoadTask uses for open mode 1, and only items with
    	// action type 261 react to it. The list is emptied and redrawn before ListRefreshRunnable
    	// starts on a new thread.
    	if (requestCode == 60234 && this.item.actionType == 261) {
            CListView
                    .getListAdapter(this.listView).items
                    .clear();
            CListView
                    .getListAdapter(this.listView)
                    .notifyDataSetChanged();
            new Thread(new ListRefreshRunnable(this)).start();
        }

	}
}
