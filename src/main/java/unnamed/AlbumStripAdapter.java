/*
 * Fills a strip of cells from the album view's selected-photo list, reading that list through
 * WeShopAlbumView on every call so it always reflects the current contents. Each cell loads an
 * image only for type 1 entries, and removes its entry on tap through AlbumItemRemoveListener,
 * which is given this adapter and the position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAlbumView;

/**
 * Strip of the selected photos. It shows every entry of the selected list except the last one.
 */
public final class AlbumStripAdapter extends BaseAdapter {
    final WeShopAlbumView albumView;

    public AlbumStripAdapter(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public final Object getItem(int position) {
        return WeShopAlbumView.getSelectedPhotos(albumView).get(position);
    }

    @Override
    // 不计最后一项
    public final int getCount() {
        // For example, a list of four entries shows three cells.
        return WeShopAlbumView.getSelectedPhotos(albumView).size() - 1;
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so an entry's id changes when an entry before it is removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SelectedPhoto selectedPhoto = WeShopAlbumView.getSelectedPhotos(albumView).get(position);
        if (selectedPhoto != null) {
            ImageView imageView = null;
            // A recycled view is reused only when it carries the ImageView tag set below.
            // Otherwise a new cell is inflated and tagged.
            if (convertView != null && convertView.getTag() != null) {
                imageView = (ImageView) convertView.getTag();
            } else {
                LayoutInflater inflater = LayoutInflater.from(WeShopAlbumView.getActivity(albumView));
                convertView = inflater.inflate(R.layout.include_album_selected_photo_view, null);
                imageView = (ImageView) convertView.findViewById(R.id.selected_photo);
                convertView.setTag(imageView);
            }
            // Only type 1 entries have an image loaded, from their id.
            if (selectedPhoto.type == 1)
                WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), "" + selectedPhoto.id, imageView, null, 0, 0,
                        null, 5);

            // Tapping a cell removes the photo at this position.
            convertView.setOnClickListener(new AlbumItemRemoveListener(this, position));
        }
        // For a null entry, the given convertView comes back unchanged, with no new listener.
        return convertView;
    }
}
