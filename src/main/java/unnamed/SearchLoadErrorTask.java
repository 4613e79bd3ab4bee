/*
 * Posted by the search loader after an exception; it dismisses the loading dialog and shows no
 * error message.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopShopHomeView;

final class SearchLoadErrorTask
    implements Runnable
{
    private SearchItemsLoader loader;
    
    SearchLoadErrorTask(SearchItemsLoader loader)
    {
        this.loader = loader;
    }
    
    @Override
    public final void run()
    {
        WeShopShopHomeView.getLoadingDialog(this.loader.homeView).dismiss();
    }
}
