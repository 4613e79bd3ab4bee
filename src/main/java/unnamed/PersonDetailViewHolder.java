/*
 * Keeps the views of one person row together: avatar, photo, name, subtitle and tag, and the extra
 * block's layout with its photo, title, description, date and count.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a person card's row. */
final class PersonDetailViewHolder {
    ImageView avatar;
    ImageView photo;
    ImageView extraPhoto;
    TextView name;
    TextView subtitle;
    TextView extraTitle;
    TextView extraDesc;
    TextView tagView;
    TextView dateView;
    TextView countView;
    RelativeLayout extraLayout;

    PersonDetailViewHolder(PersonDetailAdapter adapter) {
    }
}
