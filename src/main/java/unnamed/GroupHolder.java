/*
 * Keeps the name text and arrow icon of one ShopCategoryView group row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupHolder {
    TextView nameText;
    ImageView arrowIcon;

    GroupHolder(ShopCategoryView owner) {
    }
}
