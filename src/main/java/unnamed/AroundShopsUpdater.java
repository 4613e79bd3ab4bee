/*
 * Applies the latest shop result to the screen. On success it records paging, attaches or
 * refreshes the shop adapter and passes the page data to the activity; on failure it shows the
 * status message. It reads the result stored on the around view, so that result must be set before
 * this runs.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopAroundView;

public final class AroundShopsUpdater implements Runnable {

    private WeShopAroundView aroundView;

    public AroundShopsUpdater(final WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void run() {
        ApiClient.logDebug("ZhuiDebug",
                "aroundShops.size()=" + WeShopAroundView.getShops(aroundView).size());

        if (WeShopAroundView.getShopResult(aroundView).status.success) {
            // Paging may be absent, in which case the current page and page count keep their
            // earlier values.
            if (WeShopAroundView.getShopResult(aroundView).paging != null) {
                WeShopAroundView.setCurrentPage(aroundView,
                        WeShopAroundView.getShopResult(aroundView).paging.pageIndex);
                WeShopAroundView.setPageCount(aroundView,
                        WeShopAroundView.getShopResult(aroundView).paging.pageCount);
            }
            // The adapter is created once, on the first successful result, over the view's shop
            // list; later runs only tell it that the list changed.
            if (WeShopAroundView.getShopAdapter(aroundView) == null) {
                WeShopAroundView
                        .setShopAdapter(aroundView, new AroundShopAdapter(
                                aroundView, WeShopAroundView
                                        .getActivity(aroundView),
                                WeShopAroundView.getItemBinder(aroundView),
                                WeShopAroundView.getShops(aroundView),
                                WeShopAroundView.getShopListView(aroundView)));
                WeShopAroundView.getShopListView(aroundView)
                        .setAdapter(WeShopAroundView.getShopAdapter(aroundView));
            } else {
                WeShopAroundView.getShopAdapter(aroundView).notifyDataSetChanged();
            }
            WeShopAroundView.getActivity(aroundView)
                    .applyPageData(WeShopAroundView.getShopResult(aroundView).pageData);
            // The loading flag is cleared here, after the rows are updated, which lets the scroll
            // listener request the next page.
            WeShopAroundView.setLoading(aroundView, false);
        } else {
            WeShopAroundView.showError(aroundView, WeShopAroundView.getActivity(aroundView),
                    WeShopAroundView.getShopResult(aroundView).status.message);
        }
    }
}
