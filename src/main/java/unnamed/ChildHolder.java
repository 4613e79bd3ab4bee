/*
 * Caches a category child row's name view; the owner argument is not kept.
 */
package unnamed;

import android.widget.TextView;

final class ChildHolder {
    TextView nameText;

    ChildHolder(ShopCategoryView owner) {
    }
}
