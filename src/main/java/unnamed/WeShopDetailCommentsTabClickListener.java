/*
 * The tab index is fixed in code, so reordering the page's tabs means changing this 0 together
 * with the 1 and 2 used by the pictures and related listeners.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Any click on the attached view switches the detail page to tab 0.
 */
public final class WeShopDetailCommentsTabClickListener implements View.OnClickListener
{
    private WeShopDetailPageView detailView;

    public WeShopDetailCommentsTabClickListener(WeShopDetailPageView view)
    {
        this.detailView = view;
    }

    @Override
    public final void onClick(View v)
    {
        detailView.setTab(0);
    }
}
