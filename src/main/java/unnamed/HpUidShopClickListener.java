/*
 * Launches an action of type 200009 for the detail's shop, passing its shopHpUid field as the
 * hpUid parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class HpUidShopClickListener
        implements View.OnClickListener {
    private WeShopDetailPageView view;

    public HpUidShopClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 200009;
        // Same parameter name as HpUidClickListener but filled from shopHpUid. Example: 8 gives
        // "&hpUid=8".
        action.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(view).shop.shopHpUid);
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), action, null);
    }
}
