/*
 * Replaces the album view in the activity's container with a new WeShopAlbumCoverView. The new
 * view is started with the album view's selected-photo list, so the current picks carry over. It
 * then shows the transfer_complete string as a message.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAlbumCoverView;
import cn.zhui.client1821936.view.WeShopAlbumView;

public final class AlbumOpenListener implements View.OnClickListener {
	private WeShopAlbumView albumView;

	public AlbumOpenListener(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public final void onClick(View view) {
		// Views are removed before the cover view is added, so only one screen fills the
		// container.
		WeShopAlbumView.getActivity(albumView).container.removeAllViews();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		WeShopAlbumCoverView albumCoverView = new WeShopAlbumCoverView(WeShopAlbumView.getActivity(albumView));
		albumCoverView.setLayoutParams(lp);
		albumCoverView.init(WeShopAlbumView.getActivity(albumView), WeShopAlbumView.getSelectedPhotos(albumView));
		WeShopAlbumView.getActivity(albumView).container.addView(albumCoverView);
		WeShopAlbumView.getActivity(albumView).showMessage(
				WeShopAlbumView.getActivity(albumView).getString(R.string.transfer_complete), null);
	}
}
