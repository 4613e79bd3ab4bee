/*
 * Wraps WeShopShopHomeView.loadData as a Runnable, so a reload of the shop home data can be handed
 * to a thread or a handler.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopShopHomeView;

public final class ShopHomeRefreshTask implements Runnable{
    private WeShopShopHomeView shopHomeView;

    public ShopHomeRefreshTask(WeShopShopHomeView shopHomeView)
    {
        this.shopHomeView = shopHomeView;
    }

    public final void run()
    {
        WeShopShopHomeView.loadData(shopHomeView);
    }
}
