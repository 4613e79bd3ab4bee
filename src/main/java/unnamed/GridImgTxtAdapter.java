/*
 * Feeds a grid with one freshly built cell per position from a raw list of ActionSection objects.
 * setItems swaps the list and redraws the grid. Each cell stacks a square image, sized by the
 * constructor's size and fetched through the activity's image loader, above a title.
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

/**
 * The cells of an image-text grid: each section's picture above its title; a tap opens its first action.
 */
public final class GridImgTxtAdapter extends BaseAdapter {
    private final BaseActivity activity;
    /**
     * Edge of each square image in pixels; the same value is also the width and height given to
     * ApiClient.getImageUrl and the loader.
     */
    private final int size;
    /**
     * getView casts every element to ActionSection, so the list must hold only those or a
     * ClassCastException follows.
     */
    private ArrayList items = new ArrayList();

    public GridImgTxtAdapter(BaseActivity activity, int size) {
        this.activity = activity;
        this.size = size;
    }

    /**
     * Keeps the caller's list itself rather than a copy; notifyDataSetChanged makes the grid ask
     * for its cells again.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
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

    public final View getView(int position, View convertView, ViewGroup parent) {
        final ActionSection section = (ActionSection) items.get(position);
        // convertView is never reused, so every call builds a new cell and starts a new image
        // load.
        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(activity);
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, section.imageUrl, size), image, size, size, null, 0);
        TextView title = new TextView(activity);
        title.setText(section.title);
        cell.addView(title);
        cell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The section must have at least one action, because get(0) throws on an empty
                // list.
                ActionLauncher.launch(activity, section.actions.get(0), null);
            }
        });
        return cell;
    }
}
