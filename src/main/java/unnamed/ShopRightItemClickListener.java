/*
 * Does the same as the left-cell listener for the right cell: the item is bound at construction,
 * and its action is launched from the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the goods of the right cell of a shop home row.
 */
final class ShopRightItemClickListener implements View.OnClickListener {
    private ShopHomeAdapter adapter;
    private GoodsItem item;

    ShopRightItemClickListener(ShopHomeAdapter adapter, GoodsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item.action, null);
    }
}
