/*
 * Starts loading the next page of a full list view when scrolling reaches the bottom of the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.CListFullView;

public final class FullViewScrollListener implements ScrollListener {
    private CListFullView view;

    public FullViewScrollListener(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires only when the list overflows the screen, the last row is visible, and this
        // position was not handled already. For example, 5 visible of 20 with the first at 15
        // triggers once, and later callbacks at 15 are ignored.
        if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListFullView.getLastScrollPosition(view))) {
            CListFullView.setLastScrollPosition(view, firstVisibleItem);
            // Marks the load as an append rather than a refresh and shows the footer loading view
            // before the load thread starts.
            if ((CListFullView.getCurrentPage(view) < CListFullView.getPageCount(view)) && (!CListFullView.isLoading(view))) {
                CListFullView.setRefreshing(view, false);
                CListFullView.incrementPage(view);
                CListFullView.getLoadingView(view).setVisibility(View.VISIBLE);
                new Thread(CListFullView.getLoadRunnable(view)).start();
            }
        }
    }
}
