package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client1821936.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * One row per ActionItem. A row is reused only if its tag is a MenuListAdapterTag.
 */
public final class MenuListAdapter extends BaseAdapter {
    final BaseMenuBar menuBar;
    Activity activity;
    private ArrayList items;
    String sourceTag;
    private LayoutInflater inflater;

    public MenuListAdapter(BaseMenuBar baseMenuBar, Activity paramArrayList, ArrayList items, String tag) {
        menuBar = baseMenuBar;
        activity = paramArrayList;
        this.items = items;
        sourceTag = tag;
        // "layout_inflater" is the inflater service name, looked up on the given activity.
        inflater = (LayoutInflater)paramArrayList.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int item) {
        return items.get(item);
    }

    public final long getItemId(int item) {
        return item;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        MenuListAdapterTag viewTag;
        ActionItem _item = (ActionItem)items.get(position);
        // A null item returns convertView as passed in, which may itself be null.
        if (_item != null) {
            // A recycled view is reused only when it carries this adapter's holder. Any other view
            // is inflated fresh.
            if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof MenuListAdapterTag))) {
                viewTag = new MenuListAdapterTag(this);
                convertView = inflater.inflate(2130903111, null);
                viewTag.icon = ((ImageView)convertView.findViewById(2131362091));
                viewTag.label = ((TextView)convertView.findViewById(2131361826));
                convertView.setTag(viewTag);
            } else {
                viewTag = (MenuListAdapterTag)convertView.getTag();
            }
            // Types 100, 101, 102 and 105 are fixed entries. Every other type is an action whose
            // icon is picked below.
            switch (_item.menuType) {
                default:
                    int i = 0;
                    // The first matching rule wins, so order matters. Action ID, zid and words
                    // found in the title pick a bundled icon. Any exception leaves no icon chosen.
                    try {
                        Context localContext = activity;
                        int j = _item.zid;
                        int k = _item.actionId;
                        String str = _item.title;
                        if (k == 401) {
                            i = 2130837612;
                        } else if ((j == 5) && (k == 1) && (str.indexOf(localContext.getString(2131165239)) != -1)) {
                            i = 2130837601;
                        } else if ((k == 500) && (str.indexOf(localContext.getString(2131165324)) != -1)) {
                            i = 2130837630;
                        } else if ((k == 500) && (str.indexOf(localContext.getString(2131165240)) != -1)) {
                            i = 2130837615;
                        } else if (k == 800) {
                            i = 2130837613;
                        } else if ((k == 500) && (str.indexOf(localContext.getString(2131165325)) != -1)) {
                            i = 2130837624;
                        } else if ((k == 500) && (str.indexOf(localContext.getString(2131165227)) != -1)) {
                            i = 2130837623;
                        } else if ((k == 500) && (str.indexOf(localContext.getString(2131165230)) != -1)) {
                            i = 2130837616;
                        } else if ((str.indexOf(localContext.getString(2131165231)) != -1) || (str.indexOf(localContext.getString(2131165232)) != -1)) {
                            i = 2130837610;
                        } else if (str.indexOf(localContext.getString(2131165233)) != -1) {
                            i = 2130837620;
                        } else if (str.indexOf(localContext.getString(2131165234)) != -1) {
                            i = 2130837632;
                        } else if (str.indexOf(localContext.getString(2131165235)) != -1) {
                            i = 2130837631;
                        } else if (k == 500) {
                            // Fallback for action 500 when no title rule matched.
                            i = 2130837634;
                        }
                    } catch (Exception ex) {

                    }
                    // A bundled icon takes precedence, and 0 clears a recycled row's. The remote
                    // URL loads only when no rule matched and the URL is non-empty.
                    viewTag.icon.setBackgroundResource(i);
                    if (i == 0 && !_item.iconUrl.equals("")) {
                        // Requests the larger variant, e.g. "32x32" in the URL becomes "64x64".
                        // The URL is written back to the item.
                        _item.iconUrl = _item.iconUrl.replace("32x32", "64x64");
                        BaseMenuBar.getImageLoader(menuBar).loadImage(activity, _item.iconUrl, viewTag.icon, null, 128, 128, null, 0);
                    }
                    // An empty title keeps whatever label a recycled row last showed.
                    if (!_item.title.equals("")) {
                        viewTag.label.setText(_item.title);
                    }
                    // A new listener is attached on every bind, so a recycled row never opens the
                    // previous item.
                    convertView.setOnClickListener(new MenuItemClickListener(this, _item));
                    break;
                case 101:
                    viewTag.icon.setBackgroundResource(2130837619);
                    viewTag.label.setText(menuBar.getResources().getString(2131165242));
                    convertView.setOnClickListener(new MenuOptionOneClickListener(this));
                    break;
                case 105:
                    viewTag.icon.setBackgroundResource(2130837625);
                    viewTag.label.setText(menuBar.getResources().getString(2131165342));
                    convertView.setOnClickListener(new MenuOptionTwoClickListener(this));
                    break;
                case 100:
                    viewTag.icon.setBackgroundResource(2130837617);
                    viewTag.label.setText(menuBar.getResources().getString(2131165266));
                    convertView.setOnClickListener(new MenuHomeClickListener(this));
                    break;
                case 102:
                    viewTag.icon.setBackgroundResource(2130837622);
                    viewTag.label.setText(menuBar.getResources().getString(2131165241));
                    convertView.setOnClickListener(new MenuBarActionClickListener(this));
                    break;
            }
        }

        return convertView;
    }
}
