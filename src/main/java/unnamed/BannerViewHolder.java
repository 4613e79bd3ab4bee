/*
 * Holds one gallery product row's image and text views so the adapter can reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery's product row. */
final class BannerViewHolder {
    ImageView image;
    TextView name;
    TextView price;
    TextView originalPrice;

    BannerViewHolder(BannerAdapter adapter, byte unused) {
    }
}
