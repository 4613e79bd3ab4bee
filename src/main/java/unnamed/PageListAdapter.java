/*
 * Lists image entries as ImageViews that fill the width and are twice the given image size high.
 * Each row asks the activity's image loader for a URL sized to the screen width and that height.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.CListFullView;

/**
 * The full list's pictures, each as wide as the screen and twice the row size high.
 */
public final class PageListAdapter extends BaseAdapter {
    private final BaseActivity activity;
    private final int height;
    ArrayList items;

    public PageListAdapter(CListFullView view, BaseActivity activity, int imageSize, ArrayList items) {
        this.activity = activity;
        // Example: an imageSize of 150 gives rows 300 high.
        height = imageSize * 2;
        this.items = items;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * Every call builds a new ImageView sized to the full width and the fixed height.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = new ImageView(activity);
        image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        // Items must be ImageEntry objects, or the cast throws. ApiClient.getImageUrl gets the
        // same width and height that the loader is given.
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((ImageEntry) items.get(position)).imageUrl,
                activity.screenWidth, height), image, activity.screenWidth, height, null, 0);
        return image;
    }
}
