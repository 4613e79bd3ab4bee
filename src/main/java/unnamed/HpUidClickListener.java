/*
 * Launches an action of type 200009 for the hpUid field of the shop in the detail shown by the
 * page view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class HpUidClickListener
        implements View.OnClickListener {
    private WeShopDetailPageView view;

    public HpUidClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 200009;
        // Uses shop.hpUid, whereas HpUidShopClickListener uses shop.shopHpUid. Example: an hpUid
        // of 15 gives "&hpUid=15".
        action.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(view).shop.hpUid);
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), action, null);
    }
}
