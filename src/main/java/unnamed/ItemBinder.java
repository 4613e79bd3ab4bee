/*
 * Scroll listener that keeps the last scroll state AbsListView reports and passes every scroll
 * position on to a ScrollListener.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * Follows a list's scrolling: keeps its scroll state and tells the list's owner where it has scrolled to.
 */
public class ItemBinder implements AbsListView.OnScrollListener {
    private final ScrollListener listener;
    /**
     * Starts at 0, which equals SCROLL_STATE_IDLE, until the list reports a change.
     */
    private int scrollState;

    public ItemBinder(ScrollListener listener) {
        this.listener = listener;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Passes the three counts on unchanged; the list view itself is not passed.
        listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
