package unnamed;

import android.widget.AbsListView;

import cn.zhui.client1821936.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
    private CListGridImgTxtView view;

    public GridScrollListener(CListGridImgTxtView view) {
        this.view = view;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The last position is recorded only when a page will load. The progress dialog shows
        // before the loader thread starts.
        if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridImgTxtView.getLastScrollPosition(this.view)) && (CListGridImgTxtView.getCurrentPage(this.view) < CListGridImgTxtView.getPageCount(this.view)) && (!CListGridImgTxtView.isLoading(this.view))) {
            CListGridImgTxtView.setLastScrollPosition(this.view, firstVisibleItem);
            CListGridImgTxtView.setRefreshing(this.view, false);

            CListGridImgTxtView.incrementPage(this.view);
            CListGridImgTxtView.getProgressDialog(this.view).show();
            new Thread(CListGridImgTxtView.getLoadRunnable(this.view)).start();
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
