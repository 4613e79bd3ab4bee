/*
 * Launches an action of type 200010 with the detail's shop id as the shopId parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class ShopIdClickListener
        implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopIdClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 200010;
        // Example: a shopId of 31 gives "&shopId=31". This is the only listener in these files
        // that uses type 200010.
        action.actionParam = ("&shopId=" + WeShopDetailPageView.getDetail(view).shop.shopId);
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), action, null);
    }
}
