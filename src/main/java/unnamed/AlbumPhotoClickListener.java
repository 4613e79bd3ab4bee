/*
 * Toggles one grid photo in or out of the album view's selection, where a visible check mark means
 * selected. Picking adds a SelectedPhoto at the front of the shared list and unpicking removes the
 * matching one. Both paths then refresh the count text and strip with the number of picks.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopAlbumView;

final class AlbumPhotoClickListener implements View.OnClickListener {
	private AlbumPhotoAdapter adapter;
	private PhotoViewHolder holder;
	private int position;
	private int photoId;

	AlbumPhotoClickListener(AlbumPhotoAdapter adapter, PhotoViewHolder holder, int position, int photoId) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.photoId = photoId;
	}

	@Override
	public final void onClick(View view) {
		// GONE and INVISIBLE both count as unselected.
		if (holder.check.getVisibility() == View.GONE || holder.check.getVisibility() == View.INVISIBLE) {
			// The list holds one entry beyond the picked photos, so a size of 10 means 9 picked.
			// Another pick only shakes the count text.
			if (WeShopAlbumView.getSelectedPhotos(adapter.albumView).size() >= 10)
				WeShopAlbumView.getCountText(adapter.albumView).startAnimation(WeShopAlbumView.getShakeAnim(adapter.albumView));
			else {
				holder.check.setVisibility(View.VISIBLE);
				holder.check.startAnimation(WeShopAlbumView.getAppearAnim(adapter.albumView));
				WeShopAlbumView.getPhotoList(adapter.albumView).checked.set(position, true);
				SelectedPhoto sp = new SelectedPhoto();
				sp.id = photoId + "";
				sp.type = 1;
				sp.flag = 0;
				// Inserting at index 0 keeps the list's last entry, the one not counted as a pick,
				// at the end.
				WeShopAlbumView.getSelectedPhotos(adapter.albumView).add(0, sp);
				WeShopAlbumView.getPhotoAdapter(adapter.albumView).notifyDataSetChanged();
			}
		} else {
			holder.check.setVisibility(View.GONE);
			WeShopAlbumView.getPhotoList(adapter.albumView).checked.set(position, false);
			// The loop stops before the last entry and removes only the first entry whose id
			// equals this photo's id as text.
			for (int i = 0; i < WeShopAlbumView.getSelectedPhotos(adapter.albumView).size() - 1; i++) {
				SelectedPhoto photo = WeShopAlbumView.getSelectedPhotos(adapter.albumView).get(i);
				if (photo.id.equals(photoId + "")) {
					WeShopAlbumView.getSelectedPhotos(adapter.albumView).remove(i);
					break;
				}
			}
			WeShopAlbumView.getPhotoAdapter(adapter.albumView).notifyDataSetChanged();
		}
		// With 4 entries in the list, this shows "3/9".
		WeShopAlbumView.getCountText(adapter.albumView).setText((WeShopAlbumView.getSelectedPhotos(adapter.albumView).size() - 1) + "/9");
		WeShopAlbumView.updateStrip(adapter.albumView, WeShopAlbumView.getSelectedPhotos(adapter.albumView).size() - 1);
	}

}
