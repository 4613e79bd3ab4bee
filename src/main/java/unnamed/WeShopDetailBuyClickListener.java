/*
 * Which branch runs depends only on isDetailCollapsed, and this listener never changes that state.
 * The page or DetailExpandTask must change it before a later click reaches the buy branch; until
 * then every click re-expands the panel.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * The detail page's buy button: it first opens a collapsed buying panel, then opens the buy link
 * with the chosen quantity.
 */
public final class WeShopDetailBuyClickListener implements View.OnClickListener
{
    private WeShopDetailPageView detailView;

    public WeShopDetailBuyClickListener(WeShopDetailPageView view)
    {
        this.detailView = view;
    }

    @Override
    public final void onClick(View v)
    {
        // The collapsed state is read fresh from the page on each click.
        if (WeShopDetailPageView.isDetailCollapsed(detailView))
        {
            WeShopDetailPageView.getDetailPanel(detailView).setVisibility(View.VISIBLE);
            // setRotation exists only from API 11, so older devices skip turning the arrow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                WeShopDetailPageView.getArrowView(detailView).setRotation(180);
            // Passes the layout's current height, made non-negative, and 15 to DetailExpandTask.
            new DetailExpandTask(detailView).execute(new Integer[] { Math.abs(WeShopDetailPageView.getDetailPanel(detailView).getHeight()), 15 });
        }
        else
        {
            // Nothing is launched when no network is available.
            if (AppUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(detailView)))
            {
                // Parameters are joined with "&", so detailUrl must already carry a "?" query
                // part.
                String url = WeShopDetailPageView.getDetail(detailView).detailUrl + "&SkuID=" + WeShopDetailPageView.getSkuId(detailView) + "&BuyCount=" + WeShopDetailPageView.getQuantityPicker(detailView).getValue();
                // With detailUrl p?id=1, SKU 5 and quantity 2, the parameter becomes
                // p?id=1&SkuID=5&BuyCount=2.
                ActionItem request = new ActionItem();
                // The item carries only action type 230 and the built URL as its parameter. The
                // third launch argument is null.
                request.actionType = 230;
                request.actionParam = url;
                ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), request, null);
            }
        }

    }
}
