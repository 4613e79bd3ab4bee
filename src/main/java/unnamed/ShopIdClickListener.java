package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Opens action 200010, with the shop's shopId passed as a "&shopId=" parameter fragment.
 */
public final class ShopIdClickListener
        implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopIdClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
        this.view = paramWeShopDetailPageView;
    }

    @Override
    public final void onClick(View paramView) {
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200010;
        localActionItem.actionParam = ("&shopId=" + WeShopDetailPageView.getDetail(view).shop.shopId);
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), localActionItem, null);
    }
}
