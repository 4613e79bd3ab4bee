/*
 * Opens the phone dialer with the shop's number already filled in. Nothing happens when the number
 * is empty.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client1821936.view.WeShopAroundDetailView;

public final class DialClickListener implements View.OnClickListener {
    private WeShopAroundDetailView detailView;
    private ShopInfo shop;

    public DialClickListener(WeShopAroundDetailView detailView, ShopInfo shop) {
        this.detailView = detailView;
        this.shop = shop;
    }

    @Override
    public final void onClick(View v) {
        // An empty phone string skips the dial. A null phone would throw here.
        if (!shop.phone.equals("")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.phone));
            // NEW_TASK lets the dialer start as its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
        }
    }
}
