/*
 * Adapter for the menu bar's list of ActionItem rows. Each row reuses a tagged view holder and is
 * bound by the item's menu type. Home, options, more and exit rows get a fixed icon, label and
 * click listener. Any other type gets an icon picked from its action id and title keywords, with
 * the item's remote icon as a fallback. The click listeners read the package-visible menuBar and
 * activity fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuListAdapter extends BaseAdapter {
    final BaseMenuBar menuBar;
    Activity activity;
    private ArrayList items;
    String sourceTag;
    private LayoutInflater inflater;

    public MenuListAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String tag) {
        this.menuBar = menuBar;
        this.activity = activity;
        this.items = items;
        sourceTag = tag;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Positions double as ids, so ids do not stay stable when the list changes.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        MenuListAdapterTag viewTag;
        ActionItem item = (ActionItem)items.get(position);
        // For a null item nothing is bound, and convertView is returned as given, possibly null.
        if (item != null) {
            // A recycled view is reused only if its tag is a MenuListAdapterTag. Otherwise a new
            // row is inflated and tagged.
            if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof MenuListAdapterTag))) {
                viewTag = new MenuListAdapterTag(this);
                convertView = inflater.inflate(R.layout.menu_item, null);
                viewTag.icon = ((ImageView)convertView.findViewById(R.id.menu_icon));
                viewTag.label = ((TextView)convertView.findViewById(R.id.label));
                convertView.setTag(viewTag);
            } else {
                viewTag = (MenuListAdapterTag)convertView.getTag();
            }
            // The default branch is written first, but it still handles every type other than 100,
            // 101, 102 and 105.
            switch (item.menuType) {
                default:
                    int icon = 0;
                    // Rules are checked in order and the first match wins. An exception from the
                    // title lookups leaves icon at 0.
                    try {
                        int actionId = item.actionId;
                        String title = item.title;
                        if (actionId == 401) {
                            icon = R.drawable.menu_icon_account;
                        } else if ((item.zid == 5) && (actionId == 1) && (title.indexOf(activity.getString(R.string.menu_keyword_home)) != -1)) {
                            icon = R.drawable.menu_icon_home_page;
                        } else if ((actionId == 500) && (title.indexOf(activity.getString(R.string.menu_keyword_cart)) != -1)) {
                            icon = R.drawable.menu_icon_cart;
                        } else if ((actionId == 500) && (title.indexOf(activity.getString(R.string.menu_keyword_order)) != -1)) {
                            icon = R.drawable.menu_icon_order;
                        } else if (actionId == 800) {
                            icon = R.drawable.menu_icon_map;
                        } else if ((actionId == 500) && (title.indexOf(activity.getString(R.string.menu_keyword_favorite)) != -1)) {
                            icon = R.drawable.menu_icon_favorite;
                        } else if ((actionId == 500) && (title.indexOf(activity.getString(R.string.menu_keyword_address)) != -1)) {
                            icon = R.drawable.menu_icon_address;
                        } else if ((actionId == 500) && (title.indexOf(activity.getString(R.string.menu_keyword_coupon)) != -1)) {
                            icon = R.drawable.menu_icon_coupon;
                        } else if ((title.indexOf(activity.getString(R.string.menu_keyword_shop)) != -1) || (title.indexOf(activity.getString(R.string.menu_keyword_store)) != -1)) {
                            icon = R.drawable.menu_icon_shop;
                        } else if (title.indexOf(activity.getString(R.string.menu_keyword_news)) != -1) {
                            icon = R.drawable.menu_icon_news;
                        } else if (title.indexOf(activity.getString(R.string.menu_keyword_message)) != -1) {
                            icon = R.drawable.menu_icon_message;
                        } else if (title.indexOf(activity.getString(R.string.menu_keyword_around)) != -1) {
                            icon = R.drawable.menu_icon_around;
                        } else if (actionId == 500) {
                            icon = R.drawable.menu_icon_user_center;
                        }
                    } catch (Exception ex) {

                    }
                    // A bundled icon takes precedence, and 0 clears a recycled row's. The remote
                    // URL loads only when no rule matched and the URL is non-empty.
                    viewTag.icon.setBackgroundResource(icon);
                    if (icon == 0 && !item.iconUrl.equals("")) {
                        // Asks for the 64x64 variant when the URL contains 32x32. This rewrites
                        // the item's own field, so later binds see the changed URL.
                        item.iconUrl = item.iconUrl.replace("32x32", "64x64");
                        BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, viewTag.icon, null, 128, 128, null, 0);
                    }
                    // An empty title skips setText, so the label keeps whatever text the row view
                    // already had.
                    if (!item.title.equals("")) {
                        viewTag.label.setText(item.title);
                    }
                    // A new listener is created on each bind, so it carries the item now at this
                    // position.
                    convertView.setOnClickListener(new MenuItemClickListener(this, item));
                    break;
                // Types 101, 105, 100 and 102 are fixed rows whose icon and label come from
                // resources, not from the item.
                case 101:
                    viewTag.icon.setBackgroundResource(R.drawable.menu_icon_options);
                    viewTag.label.setText(menuBar.getResources().getString(R.string.menu_options));
                    convertView.setOnClickListener(new MenuOptionsClickListener(this));
                    break;
                case 105:
                    viewTag.icon.setBackgroundResource(R.drawable.menu_icon_more);
                    viewTag.label.setText(menuBar.getResources().getString(R.string.menu_more));
                    convertView.setOnClickListener(new MenuMoreClickListener(this));
                    break;
                case 100:
                    viewTag.icon.setBackgroundResource(R.drawable.menu_icon_home);
                    viewTag.label.setText(menuBar.getResources().getString(R.string.menu_home));
                    convertView.setOnClickListener(new MenuHomeClickListener(this));
                    break;
                case 102:
                    viewTag.icon.setBackgroundResource(R.drawable.menu_icon_exit);
                    viewTag.label.setText(menuBar.getResources().getString(R.string.menu_exit));
                    // The exit row reaches the menu bar's menu listener through
                    // MenuBarActionClickListener.
                    convertView.setOnClickListener(new MenuBarActionClickListener(this));
                    break;
            }
        }

        return convertView;
    }
}
