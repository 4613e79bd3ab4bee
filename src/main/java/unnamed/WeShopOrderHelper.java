/*
 * Thin wrapper that holds a WeShopMyOrderView and passes orders to its showOrder method for
 * display.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopMyOrderView;

public class WeShopOrderHelper {
    public final WeShopMyOrderView view;

    public WeShopOrderHelper(WeShopMyOrderView view) {
        this.view = view;
    }
    public void showOrder(WeShopOrder order) {
        this.view.showOrder(order);
    }
}
