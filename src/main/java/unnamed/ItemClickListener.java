/*
 * Click handler that takes the activity and an ActionItem from either a cart row or an order goods
 * row, then launches that action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.BaseActivity;

/**
 * Opens the detail of the goods of a cart row or of an order's goods row.
 */
final class ItemClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private ActionItem action;

    /**
     * Both values are read once here, so the handler keeps using the action the item had when the
     * handler was made.
     */
    ItemClickListener(CartAdapter adapter, CartItem item) {
        this.activity = adapter.activity;
        this.action = item.action;
    }

    ItemClickListener(OrderItemAdapter adapter, OrderItem item) {
        this.activity = adapter.activity;
        // An order row opens the action of its goods.
        this.action = item.goods.action;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(activity, action, null);
    }
}
