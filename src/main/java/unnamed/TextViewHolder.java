/*
 * Holds view references that an adapter fills in and reads back when it binds a row; the
 * constructor sets nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The text and divider of one column row. */
final class TextViewHolder {
    TextView text;
    ImageView divider;

    TextViewHolder(TextListAdapter adapter) {
    }
}
