/*
 * Builds the price URL from the base URL, the WsOrderPrice path, the page extension, the view's
 * price parameters and the common parameters. It requests that URL, parses the answer, and posts
 * it to the view's handler as an OrderSubmitUpdateTask.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopOrderSubmitView;

/**
 * Asks the server the price of the order as its screen sets it, and hands the answer to the screen.
 */
public final class OrderSubmitPriceLoadTask implements Runnable {
    final PriceChangeListener listener;

    public OrderSubmitPriceLoadTask(PriceChangeListener listener) {
        this.listener = listener;
    }

    public final void run() {
        try {
            OrderPriceResponse response = new OrderPriceResponse(HttpClient.request(WeShopOrderSubmitView.getActivity(listener.view),
                    AppConfig.getBaseUrl(WeShopOrderSubmitView.getActivity(listener.view), "") + "/weshop/order/WsOrderPrice."
                    + AppConfig.pageExt + "?" + WeShopOrderSubmitView.getPriceParams(listener.view)
                    + AppConfig.getCommonParams(WeShopOrderSubmitView.getActivity(listener.view)), 0, true, false));
            WeShopOrderSubmitView.getHandler(listener.view).post(new OrderSubmitUpdateTask(this, response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
