/*
 * Launches the shop's linkAction from the detail page only when AppUtil reports a network.
 * Otherwise the tap does nothing and shows no message.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class NetworkGatedDetailClickListener
        implements View.OnClickListener {
    private WeShopDetailPageView view;

    public NetworkGatedDetailClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (AppUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
            ActionLauncher.launch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).shop.linkAction, null);
        }
    }
}
