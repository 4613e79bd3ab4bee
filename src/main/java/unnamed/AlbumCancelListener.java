/*
 * Closes the album activity with result code 50000 and an empty intent, so no "SelectedPics" list
 * travels back with this result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.view.WeShopAlbumView;

public final class AlbumCancelListener implements View.OnClickListener {
	private WeShopAlbumView albumView;

	public AlbumCancelListener(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public final void onClick(View view) {
		WeShopAlbumView.getActivity(albumView).setResult(50000, new Intent());
		WeShopAlbumView.getActivity(albumView).finish();
	}
}
