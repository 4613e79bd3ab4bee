/*
 * Runnable that applies layout params captured at construction to the home view's search box when
 * run, so a size change can be posted and applied later.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client1821936.view.WeShopShopHomeView;

public final class ShopLayoutUpdater implements Runnable
{
    private WeShopShopHomeView homeView;
    private RelativeLayout.LayoutParams params;
    
    public ShopLayoutUpdater(WeShopShopHomeView homeView, RelativeLayout.LayoutParams params)
    {
        this.homeView = homeView;
        this.params = params;
    }
    
    @Override
    public final void run()
    {
        WeShopShopHomeView.getSearchEdit(this.homeView).setLayoutParams(this.params);
    }
}
