package unnamed;

import cn.zhui.client1821936.view.WeShopOrderSubmitView;

/**
 * Asks the stand-in the price of the order as its screen sets it, and hands the answer to the screen.
 */
public final class OrderSubmitWrapper implements Runnable {
    final PriceChangeListener parent;

    public OrderSubmitWrapper(PriceChangeListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            OrderPriceResponse response = new OrderPriceResponse(HttpClient.request(WeShopOrderSubmitView.getActivity(parent.view),
                    AppConfig.getBaseUrl(WeShopOrderSubmitView.getActivity(parent.view), "") + "/weshop/order/WsOrderPrice."
                    + AppConfig.pageExt + "?" + WeShopOrderSubmitView.getPriceParams(parent.view)
                    + AppConfig.getCommonParams(WeShopOrderSubmitView.getActivity(parent.view)), 0, true, false));
            WeShopOrderSubmitView.getHandler(parent.view).post(new OrderSubmitUpdateTask(this, response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
