/*
 * Lets code that holds only a ReloadCallback refresh a CListView without knowing the view's type.
 */
package unnamed;

import cn.zhui.client1821936.view.CListView;

public final class ListReloadCallback implements ReloadCallback {
	
    private CListView listView;

    public ListReloadCallback(CListView listView) {
        this.listView = listView;
    }
    
	@Override
	public void reload() {
        // Reloading rebuilds the list through CListView.refreshList with the view's own activity.
        CListView
                .refreshList(this.listView,
                        CListView.getActivity(this.listView));
		
	}
}
