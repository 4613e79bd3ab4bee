/*
 * Holds the pair of goods for one shop home row; ShopHomeAdapter handles either one being null.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopShopHomeView;

public final class ShopHomeItem
{
    public GoodsItem leftItem;
    public GoodsItem rightItem;

    public ShopHomeItem(WeShopShopHomeView homeView)
    {
    }
}
