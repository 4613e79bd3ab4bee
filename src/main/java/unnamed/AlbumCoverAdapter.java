/*
 * Supplies one list row per PhotoAlbum. Each row shows a cover image and the album name with a
 * photo count, and tapping it opens that album through AlbumCoverClickListener. Rows are recycled
 * through an AlbumCoverViewHolder stored in the view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumCoverAdapter extends BaseAdapter {
	final WeShopAlbumCoverView coverView;
	public List<PhotoAlbum> albums;
	public BaseActivity activity;

	public AlbumCoverAdapter(WeShopAlbumCoverView coverView, List<PhotoAlbum> albums, BaseActivity activity) {
		super();
		this.coverView = coverView;
		this.albums = albums;
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.albums.size();
	}

	@Override
	public final Object getItem(int index) {
		return this.albums.get(index);
	}

	@Override
	public final long getItemId(int index) {
		return index;
	}

	@Override
	public final View getView(int index, View view, ViewGroup group) {
		PhotoAlbum album = albums.get(index);
		AlbumCoverViewHolder holder;
		// A null view, or one without a holder tag, is inflated fresh; otherwise the saved image
		// and title views are reused.
		if (view == null || view.getTag() == null) {
			holder = new AlbumCoverViewHolder(coverView);
			view = LayoutInflater.from(this.activity).inflate(R.layout.list_item_album, null);
			holder.image = ((ImageView) view.findViewById(R.id.album_photo));
			holder.title = ((TextView) view.findViewById(R.id.album_title));
			view.setTag(holder);
		} else {
			holder = (AlbumCoverViewHolder) view.getTag();
		}
		// The entry at index 1 serves as the cover, and the count leaves one entry out. An album
		// with 4 entries shows its index-1 image and "(3)". With one entry, or a null at index 1,
		// the camera drawable is shown instead.
		if (album.photos.size() > 1 && album.photos.get(1) != null) {
			String imageUrl = album.photos.get(1) + "";
			this.activity.imageLoader.loadImage(activity, imageUrl, holder.image, null, 0, 0, null, 5);
		} else {
			holder.image.setImageResource(R.drawable.album_camera);
		}
		holder.title.setText(album.name + "(" + (album.photos.size() - 1) + ")");
		// A new listener is attached on every bind, so a recycled row opens the album at its
		// current index.
		view.setOnClickListener(new AlbumCoverClickListener(this, index));
		return view;
	}

}
