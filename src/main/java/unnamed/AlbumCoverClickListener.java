/*
 * Replaces the activity's container content with a full-size WeShopAlbumView showing the album at
 * the stored position. The cover view's selected-photo list is handed over, so picks made before
 * opening the album carry into it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client1821936.view.WeShopAlbumCoverView;
import cn.zhui.client1821936.view.WeShopAlbumView;

final class AlbumCoverClickListener implements View.OnClickListener {
	private AlbumCoverAdapter adapter;
	private int position;

	AlbumCoverClickListener(AlbumCoverAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Clearing first leaves the album view as the container's only child.
		adapter.activity.container.removeAllViews();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		WeShopAlbumView albumView = new WeShopAlbumView(adapter.activity);
		albumView.setLayoutParams(lp);
		albumView.showAlbum(adapter.activity, this.adapter.albums.get(position),
				WeShopAlbumCoverView.getSelectedPhotos(adapter.coverView));
		adapter.activity.container.addView(albumView);
	}

}
