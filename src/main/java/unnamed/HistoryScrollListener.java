/*
 * Scroll listener that loads older messages when the history list is scrolled to its top. It
 * starts only when pages remain and nothing is loading. It marks the view as loading before it
 * starts a new thread that runs the view's load-more task, so later scroll events see the flag and
 * start no second thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client1821936.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener implements AbsListView.OnScrollListener {
    private WeShopMessageHistroyListView view;

    public HistoryScrollListener(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // firstVisibleItem 0 means the top row is on screen. With page index 2 of count 2, nothing
        // loads.
        if(WeShopMessageHistroyListView.getPageIndex(this.view) < WeShopMessageHistroyListView.getPageCount(this.view) && !WeShopMessageHistroyListView.isLoading(this.view) && firstVisibleItem == 0) {
            WeShopMessageHistroyListView.startLoading(this.view);
            new Thread(WeShopMessageHistroyListView.getLoadMoreTask(this.view)).start();
        }

    }

    @Override
    public final void onScrollStateChanged(AbsListView listView, int scrollState) {
    }
}
