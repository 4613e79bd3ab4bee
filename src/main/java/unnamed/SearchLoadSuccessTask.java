/*
 * Runs on the view's handler after a successful search load: it closes the loading dialog and
 * shows the view's display rows. The first success creates a ShopHomeAdapter and attaches it to
 * the list. Later successes hand that same adapter the updated rows and notify it.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopShopHomeView;

final class SearchLoadSuccessTask
    implements Runnable
{
    private SearchItemsLoader loader;
    
    SearchLoadSuccessTask(SearchItemsLoader loader)
    {
        this.loader = loader;
    }
    
    @Override
    public final void run()
    {
        WeShopShopHomeView.getLoadingDialog(this.loader.homeView).dismiss();
        if (WeShopShopHomeView.getAdapter(this.loader.homeView) == null)
        {
            WeShopShopHomeView.setAdapter(this.loader.homeView, new ShopHomeAdapter(this.loader.homeView, WeShopShopHomeView.getActivity(this.loader.homeView), WeShopShopHomeView.getDisplayItems(this.loader.homeView)));
            WeShopShopHomeView.getListView(this.loader.homeView).setAdapter(WeShopShopHomeView.getAdapter(this.loader.homeView));
        }
        else
        {
            // notifyDataSetChanged after setItems tells the list view to re-read the adapter's
            // rows.
            WeShopShopHomeView.getAdapter(this.loader.homeView).setItems(WeShopShopHomeView.getDisplayItems(this.loader.homeView));
            WeShopShopHomeView.getAdapter(this.loader.homeView).notifyDataSetChanged();
            // The loading flag is cleared only on the refresh path, and only when the first-load
            // flag is clear.
            if (!WeShopShopHomeView.isFirstLoad(this.loader.homeView))
                WeShopShopHomeView.setLoading(this.loader.homeView, false);
        }
    }
}
