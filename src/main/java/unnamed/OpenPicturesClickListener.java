/*
 * Opens the detail's pictures in a new BaseActivity. The intent carries the pictures under the key
 * "Pictures" and a fresh ActionItem of type 200002 under the key "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class OpenPicturesClickListener
        implements View.OnClickListener {
    private WeShopDetailPageView view;

    public OpenPicturesClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(view), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getDetail(view).pictures);
        ActionItem action = new ActionItem();
        // Only actionType is set, and the ActionItem's other fields keep their defaults.
        action.actionType = 200002;
        intent.putExtra("ActionItem", action);
        WeShopDetailPageView.getActivity(view).startActivity(intent);
    }
}
