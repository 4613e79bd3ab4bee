/*
 * On click, marks the order detail's action at index 1 as disabled, then launches that action from
 * the page's host activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopOrderDetailPage;

public final class OrderDetailDefaultItemClickListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;

    public OrderDetailDefaultItemClickListener(final WeShopOrderDetailPage page) {
        this.page = page;
    }

    public final void onClick(View v) {
        // The flag is cleared before launching, so it is already false when ActionLauncher
        // receives the action; the actions list needs an entry at index 1.
        WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1).enabled = false;
        ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(this.page),
                WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1), null);
    }
}
