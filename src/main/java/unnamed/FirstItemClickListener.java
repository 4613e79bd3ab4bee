package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Launches the action of related item 0. relatedItems must hold at least one WeShopDetailRelatedItem.
 */
public final class FirstItemClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public FirstItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).relatedItems.get(0).action, null);
    }
}
