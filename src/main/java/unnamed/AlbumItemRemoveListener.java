/*
 * Deletes one entry from the album's selected-photo strip. For entries of type 1, it also clears
 * the matching check marks in the photo grid and refreshes that grid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopAlbumView;

final class AlbumItemRemoveListener implements View.OnClickListener {
    private AlbumStripAdapter adapter;
    /**
     * Index into the selected list, fixed when the listener is made.
     */
    private int position;

    AlbumItemRemoveListener(AlbumStripAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // For type 1, every selected id whose string form equals the photo id is unchecked.
        if (WeShopAlbumView.getSelectedPhotos(adapter.albumView).get(position).type == 1) {
            for (int i = 0; i < WeShopAlbumView.getPhotoList(adapter.albumView).photoIds.size(); i++) {
                if (("" + WeShopAlbumView.getPhotoList(adapter.albumView).photoIds.get(i)).equals(WeShopAlbumView.getSelectedPhotos(adapter.albumView).get(
                        position).id)) {
                    WeShopAlbumView.getPhotoList(adapter.albumView).checked.set(i, false);
                }
            }
            WeShopAlbumView.getPhotoAdapter(adapter.albumView).notifyDataSetChanged();
        }
        // Removal comes after the type check, because that check and the id match read the entry
        // at this position.
        WeShopAlbumView.getSelectedPhotos(adapter.albumView).remove(position);
        WeShopAlbumView.updateStrip(adapter.albumView, adapter.getCount());
        // The count is read from the strip adapter after the removal, so three entries become
        // "2/9" once this one is gone.
        WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/9");
        WeShopAlbumView.getStripAdapter(adapter.albumView).notifyDataSetChanged();
    }

}
