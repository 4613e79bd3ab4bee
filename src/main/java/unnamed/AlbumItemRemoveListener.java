package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopAlbumView;

/**
 * Removes a selected photo when its cell is tapped. It keeps the picker's check marks and the
 * count label in step.
 */
final class AlbumItemRemoveListener implements View.OnClickListener {
    private AlbumGridAdapter adapter;
    private int position;

    AlbumItemRemoveListener(AlbumGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // For type 1, every selected id whose string form equals the photo path is unchecked.
        if (((SelectedPhoto) WeShopAlbumView.getSelectedPhotos(adapter.albumView).get(position)).type == 1) {
            for (int i = 0; i < WeShopAlbumView.getSelection(adapter.albumView).selectedIds.size(); i++) {
                if (("" + WeShopAlbumView.getSelection(adapter.albumView).selectedIds.get(i)).equals(((SelectedPhoto) WeShopAlbumView.getSelectedPhotos(adapter.albumView).get(
                        position)).path)) {
                    WeShopAlbumView.getSelection(adapter.albumView).checked.set(i, false);
                }
            }
            WeShopAlbumView.getGridAdapter(adapter.albumView).notifyDataSetChanged();
        }
        WeShopAlbumView.getSelectedPhotos(adapter.albumView).remove(position);
        // The count is read after the removal, so it already excludes the removed photo.
        WeShopAlbumView.setCount(adapter.albumView, adapter.getCount());
        WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/9");
        WeShopAlbumView.getAlbumAdapter(adapter.albumView).notifyDataSetChanged();
    }

}
