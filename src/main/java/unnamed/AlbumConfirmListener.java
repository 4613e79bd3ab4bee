/*
 * Finishes the album activity with result code 50000 and puts the album view's current selection
 * list into the "SelectedPics" parcelable array list extra. This is the same result code the
 * cancel listener uses; only the extra differs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.view.WeShopAlbumView;

public final class AlbumConfirmListener implements View.OnClickListener {
	private WeShopAlbumView albumView;

	public AlbumConfirmListener(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPhotos(albumView));
		WeShopAlbumView.getActivity(albumView).setResult(50000, intent);
		WeShopAlbumView.getActivity(albumView).finish();
	}
}
