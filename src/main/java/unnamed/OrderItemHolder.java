/*
 * Keeps the views of one goods row together: its picture, five texts and two operation buttons.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an order's goods row. */
final class OrderItemHolder {
    ImageView image;
    TextView brandText;
    TextView nameText;
    TextView skuText;
    TextView unitPriceText;
    TextView quantityText;
    TextView operateButton1;
    TextView operateButton2;

    OrderItemHolder(OrderItemAdapter adapter) {
    }
}
