/*
 * Loads the next page of a grid view when scrolling reaches the bottom and shows the view's
 * progress dialog while the load thread runs.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client1821936.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
    private CListGridImgTxtView gridView;

    public GridScrollListener(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All five conditions are combined here, so the position is recorded only when a load
        // actually starts. For example, 8 visible of 24 with the first at 16 starts the next page
        // if more pages exist. Reaching the bottom during a load records nothing, so the same
        // position can trigger later.
        if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridImgTxtView.getLastScrollPosition(this.gridView)) && (CListGridImgTxtView.getCurrentPage(this.gridView) < CListGridImgTxtView.getPageCount(this.gridView)) && (!CListGridImgTxtView.isLoading(this.gridView))) {
            CListGridImgTxtView.setLastScrollPosition(this.gridView, firstVisibleItem);
            CListGridImgTxtView.setRefreshing(this.gridView, false);

            CListGridImgTxtView.incrementPage(this.gridView);
            CListGridImgTxtView.getProgressDialog(this.gridView).show();
            new Thread(CListGridImgTxtView.getLoadRunnable(this.gridView)).start();
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
