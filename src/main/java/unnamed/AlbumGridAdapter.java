package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAlbumView;

/**
 * Grid of selected photos. It shows every entry of the selected list except the last one.
 */
public final class AlbumGridAdapter extends BaseAdapter {
    final WeShopAlbumView albumView;

    public AlbumGridAdapter(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public final Object getItem(int arg0) {
        return WeShopAlbumView.getSelectedPhotos(albumView).get(arg0);
    }

    @Override
    // 不计最后一项
    public final int getCount() {
        // For example, a list of four entries shows three cells.
        return WeShopAlbumView.getSelectedPhotos(albumView).size() - 1;
    }

    @Override
    public final long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public final View getView(int arg0, View arg1, ViewGroup arg2) {
        SelectedPhoto selectedPhoto = WeShopAlbumView.getSelectedPhotos(albumView).get(arg0);
        if (selectedPhoto != null) {
            ImageView imageView = null;
            // A recycled view is reused only when it carries the ImageView tag set below.
            // Otherwise a new cell is inflated and tagged.
            if (arg1 != null && arg1.getTag() != null) {
                imageView = (ImageView) arg1.getTag();
            } else {
                LayoutInflater inflater = LayoutInflater.from(WeShopAlbumView.getActivity(albumView));
                arg1 = inflater.inflate(R.layout.include_album_selected_photo_view, null);
                imageView = (ImageView) arg1.findViewById(R.id.selected_photo);
                arg1.setTag(imageView);
            }
            // Only type 1 entries have an image loaded, from their id.
            if (selectedPhoto.type == 1)
                WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), "" + selectedPhoto.id, imageView, null, 0, 0,
                        null, 5);

            // Tapping a cell removes the photo at this position.
            arg1.setOnClickListener(new AlbumItemRemoveListener(this, arg0));
        }
        return arg1;
    }
}
