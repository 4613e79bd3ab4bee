/*
 * Holds the icon and label views of one menu row for its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuListAdapterTag {
    ImageView icon;
    TextView label;

    MenuListAdapterTag(MenuListAdapter adapter) {
    }
}
