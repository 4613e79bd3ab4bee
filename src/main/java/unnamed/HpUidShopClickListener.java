package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Opens action 200009 like the hpUid listener, but sends shop.shopHpUid instead of shop.hpUid.
 */
public final class HpUidShopClickListener
        implements View.OnClickListener {
    private WeShopDetailPageView view;

    public HpUidShopClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
        this.view = paramWeShopDetailPageView;
    }

    @Override
    public final void onClick(View paramView) {
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200009;
        localActionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(view).shop.shopHpUid);
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), localActionItem, null);
    }
}
