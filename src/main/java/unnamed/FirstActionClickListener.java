/*
 * Click handler for a goods row in an order, which opens the row's first action through the order
 * detail page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopOrderDetailPage;

/** A goods row's first button: its action, whose screen reloads the detail when it returns 60235. */
final class FirstActionClickListener implements View.OnClickListener {
    private OrderItemAdapter adapter;
    private OrderItem item;

    FirstActionClickListener(OrderItemAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        // Reads element 0 of the actions, so the list must hold at least one action whenever this
        // button exists.
        WeShopOrderDetailPage.open(adapter.activity, item.actions.get(0));
    }
}
