/*
 * Lists ActionItem rows, each a horizontal layout of a square icon loaded through the activity's
 * image loader and a title; tapping a row passes its item to ActionLauncher.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;

/** The rows of a list of actions: each its picture and title; a tap opens it. */
public final class CListAdapter extends BaseAdapter {
    private final BaseActivity activity;
    /**
     * Holds ActionItem objects; getView casts each one, so any other type fails when its row is
     * displayed.
     */
    public final ArrayList items;

    public CListAdapter(BaseActivity activity, ArrayList items) {
        this.activity = activity;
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
     * convertView is ignored, so every call builds a new row.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        final ActionItem item = (ActionItem) items.get(position);
        // Icon side in pixels for 56 dip; at density 2 that is 112, and the title then gets a
        // quarter of it, 28, as left and top padding.
        int size = AppUtil.dip2px(activity, 56);
        LinearLayout row = new LinearLayout(activity);
        ImageView icon = new ImageView(activity);
        row.addView(icon, new LinearLayout.LayoutParams(size, size));
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.iconUrl, size), icon, size, size, null, 0);
        TextView title = new TextView(activity);
        title.setText(item.title);
        title.setPadding(size / 4, size / 4, 0, 0);
        row.addView(title);
        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActionLauncher.launch(activity, item, null);
            }
        });
        return row;
    }
}
