/*
 * Caches a cover row's image and title views so that recycled rows skip findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client1821936.view.WeShopAlbumCoverView;

public final class AlbumCoverViewHolder {
	ImageView image;
	TextView title;

	AlbumCoverViewHolder(WeShopAlbumCoverView coverView) {
	}
}
