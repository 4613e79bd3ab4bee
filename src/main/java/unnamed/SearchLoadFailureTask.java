/*
 * Runs on the view's handler when a search response reports failure: it closes the loading dialog
 * and shows the server's status message.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopShopHomeView;

final class SearchLoadFailureTask
    implements Runnable
{
    private ShopSearchResponse response;
    private SearchItemsLoader loader;
    
    SearchLoadFailureTask(SearchItemsLoader loader, ShopSearchResponse response)
    {
        this.loader = loader;
        this.response = response;
    }
    
    @Override
    public final void run()
    {
        WeShopShopHomeView.getLoadingDialog(this.loader.homeView).dismiss();
        WeShopShopHomeView.showLoadError(this.loader.homeView, WeShopShopHomeView.getActivity(this.loader.homeView), this.response.status.message);
        // When no adapter exists yet, the list view is given a null adapter, so it shows no rows.
        if (WeShopShopHomeView.getAdapter(this.loader.homeView) == null)
            WeShopShopHomeView.getListView(this.loader.homeView).setAdapter(null);
    }
}
