/*
 * On click, launches its fixed action item from the order detail page's host activity, with null
 * as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopOrderDetailPage;

public final class OrderDetailItemClickListener implements View.OnClickListener {
    private ActionItem item;
    private WeShopOrderDetailPage page;

    public OrderDetailItemClickListener(final WeShopOrderDetailPage page,
                                        ActionItem item) {
        this.page = page;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(this.page),
                this.item, null);
    }
}
