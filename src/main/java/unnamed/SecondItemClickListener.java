package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Launches the action of related item 1. relatedItems must hold at least two WeShopDetailRelatedItem entries.
 */
public final class SecondItemClickListener
        implements View.OnClickListener {
    private WeShopDetailPageView view;

    public SecondItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).relatedItems.get(1).action, null);
    }
}
