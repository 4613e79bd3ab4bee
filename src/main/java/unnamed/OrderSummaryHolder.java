/*
 * Keeps together the three goods summary texts and the two cost summary texts of an order's
 * summary row.
 */
package unnamed;

import android.widget.TextView;

/** The views of an order's summary row. */
final class OrderSummaryHolder {
    TextView itemTitleText;
    TextView itemContentText;
    TextView itemQuantityText;
    TextView costTitleText;
    TextView costContentText;

    OrderSummaryHolder(OrderItemAdapter adapter) {
    }
}
