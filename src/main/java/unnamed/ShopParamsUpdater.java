package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client1821936.view.WeShopShopHomeView;

/**
 * Runnable that sets the stored layout params on the search box. It behaves the same as
 * ShopLayoutUpdater.
 */
public final class ShopParamsUpdater implements Runnable {
    private WeShopShopHomeView homeView;
    private RelativeLayout.LayoutParams params;
    
    public ShopParamsUpdater(WeShopShopHomeView homeView, RelativeLayout.LayoutParams params) {
        super();
        this.homeView = homeView;
        this.params = params;
    }
    
    @Override
    public final void run() {
        WeShopShopHomeView.getSearchEdit(this.homeView).setLayoutParams(this.params);
    }
}
