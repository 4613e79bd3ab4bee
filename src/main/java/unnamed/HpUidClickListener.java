package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Opens action 200009 for the shop's hpUid, passed as a "&hpUid=" parameter fragment.
 */
public final class HpUidClickListener
        implements View.OnClickListener {
    private WeShopDetailPageView view;

    public HpUidClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
        this.view = paramWeShopDetailPageView;
    }

    @Override
    public final void onClick(View paramView) {
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200009;
        localActionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(view).shop.hpUid);
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), localActionItem, null);
    }
}
