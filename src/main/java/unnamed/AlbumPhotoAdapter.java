/*
 * Backs the album photo grid. Each cell is a square image with a check mark that reflects the
 * photo list's checked flags. Cell 0 is a camera entry; every other cell loads a photo by its id
 * and toggles selection through AlbumPhotoClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAlbumView;

public final class AlbumPhotoAdapter extends BaseAdapter {
	final WeShopAlbumView albumView;

	public AlbumPhotoAdapter(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public final Object getItem(int index) {
		return WeShopAlbumView.getPhotoList(albumView).photoIds.get(index);
	}

	@Override
	public final int getCount() {
		return WeShopAlbumView.getPhotoList(albumView).photoIds.size();
	}

	@Override
	public final long getItemId(int index) {
		return index;
	}

	@Override
	public final View getView(int index, View view, ViewGroup group) {
		int pid = WeShopAlbumView.getPhotoList(albumView).photoIds.get(index);
		PhotoViewHolder holder;
		// New cells are inflated when there is no view or no holder tag; otherwise the holder's
		// views are reused.
		if (view == null || view.getTag() == null) {
			holder = new PhotoViewHolder(this);
			view = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.list_item_photo, null);
			holder.photo = ((ImageView) view.findViewById(R.id.photo_image));
			// Cells are made square at a quarter of the screen width, so a 1080-pixel-wide screen
			// gives 270 by 270 cells.
			holder.photo.getLayoutParams().width = WeShopAlbumView.getActivity(albumView).screenWidth / 4;
			holder.photo.getLayoutParams().height = WeShopAlbumView.getActivity(albumView).screenWidth / 4;
			holder.check = ((ImageView) view.findViewById(R.id.album_checked));
			view.setTag(holder);
		} else {
			holder = (PhotoViewHolder) view.getTag();
		}
		// 第一格为拍照入口，其余为相册图片
		if (index != 0) {
			holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The integer photo id, turned into a string, is the image loader's source.
			WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), pid + "",
					holder.photo, null, 0, 0, null, 5);
			// A fresh listener on each bind ties the click to this cell's current index and id.
			holder.photo.setOnClickListener(new AlbumPhotoClickListener(this, holder, index, pid));
			if (pid == 0)
				;
			else {
				// The check mark is shown only when checked is true at this index, so checked must
				// be at least as long as photoIds.
				if (WeShopAlbumView.getPhotoList(albumView).checked.get(index))
					holder.check.setVisibility(View.VISIBLE);
				else
					holder.check.setVisibility(View.GONE);
			}
		} else {
			holder.photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.photo.setImageResource(R.drawable.album_camera);
			holder.photo.setOnClickListener(new AlbumAddClickListener(this));
		}
		return view;
	}

}
