/*
 * Runnable that calls the home view's resetSearch when run, so the reset can be posted to a
 * handler.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopShopHomeView;

public final class SearchResetTask
    implements Runnable
{
    private WeShopShopHomeView homeView;
    
    public SearchResetTask(WeShopShopHomeView homeView)
    {
        this.homeView = homeView;
    }
    
    @Override
    public final void run()
    {
        WeShopShopHomeView.resetSearch(this.homeView);
    }
}
