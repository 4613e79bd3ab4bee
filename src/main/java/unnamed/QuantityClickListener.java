/*
 * The clicked view is not used: pickQuantity gets only the adapter's cartView, so this listener
 * carries nothing about the row it was set on.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopCartView;

/**
 * Opens the quantity picker of the cart row that was touched.
 */
final class QuantityClickListener implements View.OnClickListener {
    private CartAdapter adapter;

    QuantityClickListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        WeShopCartView.pickQuantity(adapter.cartView);
    }
}
