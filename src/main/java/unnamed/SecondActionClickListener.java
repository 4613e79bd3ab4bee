/*
 * Opens the order detail page for the item's second action, at index 1, so item.actions needs at
 * least two entries; with fewer, get throws IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopOrderDetailPage;

/** A goods row's second button: its action, whose screen reloads the detail when it returns 60235. */
final class SecondActionClickListener implements View.OnClickListener {
    private OrderItemAdapter adapter;
    private OrderItem item;

    SecondActionClickListener(OrderItemAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        WeShopOrderDetailPage.open(adapter.activity, item.actions.get(1));
    }
}
