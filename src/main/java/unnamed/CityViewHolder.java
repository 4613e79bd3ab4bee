/*
 * Cached name view of a region row; the constructor's arguments are ignored.
 */
package unnamed;

import android.widget.TextView;

/** The name view of one region row. */
final class CityViewHolder {
    TextView nameView;

    CityViewHolder(CityListAdapter adapter, byte unused) {
    }
}
