/*
 * Each tap launches the stored action item through ActionLauncher from the detail page's host
 * activity, passing null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopOrderDetailPage;

public final class OrderDetailItemTapListener implements View.OnClickListener {
    private ActionItem item;
    private WeShopOrderDetailPage page;

    public OrderDetailItemTapListener(final WeShopOrderDetailPage page,
                                      ActionItem item) {
        this.page = page;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(this.page),
                this.item, null);
    }
}
