package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Starts BaseActivity with the detail's pictures under "Pictures" and an ActionItem of type 200002
 * under "ActionItem".
 */
public final class OpenPicturesClickListener
        implements View.OnClickListener {
    private WeShopDetailPageView view;

    public OpenPicturesClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
        this.view = paramWeShopDetailPageView;
    }

    @Override
    public final void onClick(View paramView) {
        Intent localIntent = new Intent(WeShopDetailPageView.getActivity(view), BaseActivity.class);
        localIntent.putExtra("Pictures", WeShopDetailPageView.getDetail(view).pictures);
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200002;
        localIntent.putExtra("ActionItem", localActionItem);
        WeShopDetailPageView.getActivity(view).startActivity(localIntent);
    }
}
