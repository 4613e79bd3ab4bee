package unnamed;

import cn.zhui.client1821936.view.WeShopMyOrderView;

public class WeShopOrderHelper {
    public final WeShopMyOrderView view;

    public WeShopOrderHelper(WeShopMyOrderView demoview) {
        this.view = demoview;
    }
    public void showOrder(WeShopOrder aOrder) {
        this.view.showOrder(aOrder);
    }
}
