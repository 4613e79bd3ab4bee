/*
 * Click listener for the favorite button. When the user is logged in, it shows the page's loading
 * dialog and starts FavToggleTask on a new thread, which reaches the page through this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * The click listener that toggles the favorite state of the item
 *
 */
public final class FavButtonClickListener implements View.OnClickListener
{
    /**
     * Package-visible so FavToggleTask and the runnables it posts can reach the page.
     */
    final WeShopDetailPageView view;

    public FavButtonClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View view)
    {
		if (AppUtil.isLoggedIn(WeShopDetailPageView.getActivity(this.view)))
		{
			WeShopDetailPageView.getLoadingDialog(this.view).show();
        	new Thread(new FavToggleTask(this)).start();
		}
    }
};
