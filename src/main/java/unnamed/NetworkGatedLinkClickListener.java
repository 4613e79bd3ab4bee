package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Launches the shop's linkAction only when the network check passes. Otherwise this listener does
 * nothing more.
 */
public final class NetworkGatedLinkClickListener
        implements View.OnClickListener {
    private WeShopDetailPageView view;

    public NetworkGatedLinkClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
        this.view = paramWeShopDetailPageView;
    }

    @Override
    public final void onClick(View paramView) {
        if (AppUtil.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(view))) {
            ActionLauncher.launch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).shop.linkAction, null);
        }
    }
}
