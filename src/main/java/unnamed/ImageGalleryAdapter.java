/*
 * Binds the gallery's image entries as plain ImageViews at the gallery image size, loading each
 * picture and making it clickable to start a new query with that entry's parameter.
 * GalleryUpdateTask swaps items and notifies the adapter as pages arrive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.CListGalleryView;

import java.util.ArrayList;

public final class ImageGalleryAdapter extends BaseAdapter {
    /**
     * Package-visible so GalleryUpdateTask can point the adapter at the gallery's current image
     * entries list.
     */
    ArrayList         items;
    private BaseActivity activity;
    final CListGalleryView galleryView;

    ImageGalleryAdapter(CListGalleryView galleryView, BaseActivity activity) {
        this.galleryView = galleryView;
        items = CListGalleryView.getImageEntries(this.galleryView);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = null;
        // A null entry shows an empty picture.
        if (convertView == null) {
            ImageEntry entry = (ImageEntry) items.get(position);

            if (entry == null) {
                return new ImageView(this.activity);
            } else {
                // New views get fixed gallery-sized layout params and CENTER scaling without bound
                // adjustment, so the picture is centred at its own pixel size and not stretched.
                imageView = new ImageView(this.activity);
                imageView.setLayoutParams(new Gallery.LayoutParams(
                        CListGalleryView.getImageWidth(galleryView),
                        CListGalleryView.getImageHeight(galleryView)));
                imageView.setAdjustViewBounds(false);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
            }
        } else {
            // A recycled view is cast straight to ImageView.
            imageView = (ImageView) convertView;
        }

        ImageEntry entry = (ImageEntry) items.get(position);
        // A null entry gets a bare ImageView with no picture and no click handler.
        if (entry == null) {
            return new ImageView(this.activity);
        }

        // The picture is requested at the gallery's width and height, with the activity's default
        // image shown until it loads.
        this.activity.imageLoader.loadImage(
                this.activity,
                ApiClient.getImageUrl(this.activity, entry.imageUrl, CListGalleryView.getImageWidth(galleryView),
                        CListGalleryView.getImageHeight(galleryView)), imageView, this.activity.defaultImage,
                CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView), null, 0);

        imageView.setClickable(true);
        // A new listener on each bind replaces the one a recycled view carried, so a click acts on
        // the entry now shown.
        imageView.setOnClickListener(new ImageItemClickListener(this, entry));

        return imageView;
    }
}
