/*
 * Both fields start null, and the constructor keeps nothing from the adapter it is given.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The label and icon of one action-menu row. */
final class ActionViewHolder {
    TextView label;
    ImageView icon;

    ActionViewHolder(ActionListAdapter adapter) {
    }
}
