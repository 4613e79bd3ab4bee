/*
 * Handles a click on the detail page's link: when the user is logged in, it launches the current
 * item's link action from the page's activity. Otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class ActionLinkClickListener implements View.OnClickListener
{   
    private WeShopDetailPageView view;
    
    public ActionLinkClickListener (WeShopDetailPageView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
    	if (AppUtil.isLoggedIn(WeShopDetailPageView.getActivity(this.view)))
		{
            ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).item.linkAction, null);
        }
    }
}
