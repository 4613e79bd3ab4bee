/*
 * Holds a row's image, title and summary views; the constructor arguments are ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery's news row. */
final class SectionViewHolder {
    ImageView image;
    TextView title;
    TextView summary;

    SectionViewHolder(BannerAdapter adapter, byte unused) {
    }
}
