package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAroundView;

import java.util.concurrent.atomic.AtomicInteger;

public final class AroundShopsLoader implements Runnable {

    private WeShopAroundView aroundView;
    // The loads started so far; only the latest one changes the list.
    private final AtomicInteger loads = new AtomicInteger();

    public AroundShopsLoader(final WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void run() {
        // Set before the fetch so the scroll listener does not start a second load.
        WeShopAroundView.setLoading(aroundView, true);
        final int load = loads.incrementAndGet();
        try {
            // City id 0 is sent when no city is selected. Both branches request 10 shops for the
            // current keyword and page.
            if (WeShopAroundView.getSelectedCity(this.aroundView) != null) {
                // Load the shops of the selected city
                WeShopAroundView
                        .setShopResult(this.aroundView, ApiClient
                                .fetchShops(WeShopAroundView.getActivity(this.aroundView),
                                        WeShopAroundView.getSelectedCity(this.aroundView).id,
                                        WeShopAroundView.getKeyword(aroundView),
                                        WeShopAroundView.getCurrentPage(this.aroundView), 10));
            } else {
                // No city selected
                WeShopAroundView
                        .setShopResult(this.aroundView, ApiClient
                                .fetchShops(WeShopAroundView.getActivity(this.aroundView),
                                        0, WeShopAroundView.getKeyword(aroundView),
                                        WeShopAroundView.getCurrentPage(this.aroundView), 10));
            }
            // The list changes on the UI thread, which reads it, and only for the latest load: a
            // load that a cleared list restarted drops the page of any load before it.
            final ShopListResult result = WeShopAroundView.getShopResult(this.aroundView);
            WeShopAroundView.getActivity(aroundView).runOnUiThread(() -> {
                if (load != loads.get()) {
                    return;
                }
                WeShopAroundView.setShopResult(this.aroundView, result);
                // Shops are appended, not replaced, so each scroll page adds to earlier ones. Callers
                // that want a fresh list clear it first.
                if (WeShopAroundView.getShopResult(this.aroundView).status.success) {
                    // Store paging and append the new shops
                    WeShopAroundView.setCurrentPage(aroundView,
                            WeShopAroundView.getShopResult(this.aroundView).paging.pageIndex);
                    WeShopAroundView.setPageCount(aroundView,
                            WeShopAroundView.getShopResult(this.aroundView).paging.pageCount);
                    if (WeShopAroundView.getShopResult(this.aroundView) != null
                            && WeShopAroundView.getShopResult(this.aroundView).shops.size() > 0) {
                        for (int i = 0; i < WeShopAroundView.getShopResult(this.aroundView).shops
                                .size(); i++) {
                            WeShopAroundView.getShops(this.aroundView).add(
                                    WeShopAroundView.getShopResult(this.aroundView).shops
                                            .get(i));
                        }
                    }
                }
                // The update is posted even for an unsuccessful result, so the updater can show its
                // message.
                WeShopAroundView.postUpdate(aroundView);
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failed fetch shows the failure and ends the load.
            WeShopAroundView.setLoading(aroundView, false);
            ActionLauncher.showDialog(WeShopAroundView.getActivity(aroundView),
                    WeShopAroundView.getActivity(aroundView).getString(R.string.request_failed), null);
        }
    }
}
