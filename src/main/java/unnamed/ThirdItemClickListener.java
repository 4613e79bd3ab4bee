package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Launches the action of related item 2. relatedItems must hold at least three WeShopDetailRelatedItem entries.
 */
public final class ThirdItemClickListener
        implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ThirdItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).relatedItems.get(2).action, null);
    }
}
