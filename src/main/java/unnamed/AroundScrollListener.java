/*
 * Reacts to list scrolling in two ways. While the list moves, it drops the search box's typing
 * state. When the last row comes into view, it requests the next page of shops. Paging state lives
 * on the around view (current page, page count, last first-visible row and loading flag) and is
 * read and changed through its static accessors.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAroundView;

/**
 * Handles list scrolling.
 */
public final class AroundScrollListener implements ScrollListener {

    private WeShopAroundView aroundView;

    public AroundScrollListener(final WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void onScroll(final int firstVisibleItem,
            final int visibleItemCount, final int totalItemCount) {

        ApiClient.logDebug("ZhuiDebug",
                "listener.getScrollState()" + WeShopAroundView.getItemBinder(this.aroundView).getScrollState());

        // 滚动时隐藏搜索框光标，输入为空则恢复提示
        if (WeShopAroundView.getItemBinder(this.aroundView).getScrollState() > 0) {
            WeShopAroundView.getSearchInput(aroundView).setCursorVisible(false);
            if (WeShopAroundView.getSearchInput(aroundView).getText().toString().equals("")) {
                WeShopAroundView.getSearchInput(aroundView).setHint(R.string.around_search_hint);
                WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
            }
        }

        // 满足以下条件则滑动到底部，首先必须是当前列表长度可以显示列表一部分
        if (visibleItemCount < totalItemCount) {
            // 并且当前最后一项的序号正好是列表项总数
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                // 并且第一项序号与上次不同
                if (firstVisibleItem != WeShopAroundView.getLastFirstVisible(aroundView)) {
                    // Recording the first visible row means repeated callbacks at the same bottom
                    // position start only one load. For example, with 30 rows, 10 visible and row
                    // 20 first, the first callback loads and later callbacks at row 20 are
                    // ignored.
                    WeShopAroundView.setLastFirstVisible(aroundView, firstVisibleItem);
                    // 再满足以下条件则继续拼接分页
                    if (WeShopAroundView.getCurrentPage(aroundView) < WeShopAroundView.getPageCount(aroundView)) {
                        // The loading check keeps a second page request from starting while a load
                        // is still running.
                        if (!WeShopAroundView.isLoading(aroundView)) {
                            WeShopAroundView.setFirstLoad(aroundView, false);
                            WeShopAroundView.incrementPage(aroundView);
                            new Thread(WeShopAroundView.getLoader(aroundView)).start();
                        }
                    }
                }
            }
        }

    }
}
