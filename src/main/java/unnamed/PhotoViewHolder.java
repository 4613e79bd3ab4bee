/*
 * Holds a grid cell's two image views; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;

/** The photo and check mark of a cell of the album's photo grid. */
final class PhotoViewHolder {
    ImageView photo;
    ImageView check;

    PhotoViewHolder(AlbumPhotoAdapter adapter) {
    }
}
