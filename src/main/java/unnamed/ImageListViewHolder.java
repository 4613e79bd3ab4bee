/*
 * Holds the icon and label views of one image list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageListViewHolder {
    ImageView icon;
    TextView label;

    ImageListViewHolder(ImageListAdapter adapter) {
    }
}
