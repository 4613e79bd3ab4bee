/*
 * Opens the shop of the goods on the detail page by launching the shop action from the page's
 * loaded detail.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class WeShopDetailShopActionClickListener implements View.OnClickListener
{
    private WeShopDetailPageView view;
    
    
    public WeShopDetailShopActionClickListener (WeShopDetailPageView view)
    {
        this.view = view; 
    }
    
    /**
     * The click parameter is also named view, so the page must be reached as this.view.
     */
    @Override
    public final void onClick(View view)
    {
        // Opens the shop's action. Unlike the item link, there is no login check here.
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).shop.action, null);
    }
};
