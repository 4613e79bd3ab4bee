package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.CListGalleryView;

import java.util.ArrayList;

/**
 * Adapter of plain ImageViews over the view's image entries, each sized to the view's image width
 * and height.
 */
public final class ImageGalleryAdapter extends BaseAdapter {
    ArrayList         items;
    private BaseActivity activity;
    final CListGalleryView galleryView;

    ImageGalleryAdapter(CListGalleryView galleryView, BaseActivity activity) {
        this.galleryView = galleryView;
        // items starts as the list returned by getImageEntries; the update task reassigns it
        // later.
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
        ImageView iv = null;
        // A null entry shows an empty picture.
        if (convertView == null) {
            ImageEntry ie = (ImageEntry) items.get(position);

            if (ie == null) {
                return new ImageView(this.activity);
            } else {
                iv = new ImageView(this.activity);
                iv.setLayoutParams(new Gallery.LayoutParams(
                        CListGalleryView.getImageWidth(galleryView),
                        CListGalleryView.getImageHeight(galleryView)));
                iv.setAdjustViewBounds(false);
                // CENTER shows the image at its own size, centered and unscaled.
                iv.setScaleType(ImageView.ScaleType.CENTER);
            }
        } else {
            // Recycled views are cast to ImageView, which holds while this adapter returns only
            // the ImageViews it builds.
            iv = (ImageView) convertView;
        }

        ImageEntry ie = (ImageEntry) items.get(position);
        if (ie == null) {
            return new ImageView(this.activity);
        }

        this.activity.imageLoader.loadImage(
                this.activity,
                ApiClient.getImageUrl(this.activity, ie.imageUrl, CListGalleryView.getImageWidth(galleryView),
                        CListGalleryView.getImageHeight(galleryView)), iv, this.activity.defaultImage,
                CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView), null, 0);

        iv.setClickable(true);
        // A new listener is set on every bind so a recycled view opens the entry now at its
        // position.
        iv.setOnClickListener(new ImageItemClickListener(this, ie));

        return iv;
    }
}
