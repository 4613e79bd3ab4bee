/*
 * When onReady fires, reads the list view's current page data through CListView's static accessors
 * and hands it to that view's activity.
 */
package unnamed;

import cn.zhui.client1821936.view.CListView;

/**
 * Passes the list view's page data to its activity's applyPageData.
 */
public final class ListApplyDataCallback implements DetailCallback {
    private CListView listView;

    public ListApplyDataCallback(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onReady() {
        CListView.getActivity(this.listView).applyPageData(CListView.getPageData(this.listView));
    }
}
