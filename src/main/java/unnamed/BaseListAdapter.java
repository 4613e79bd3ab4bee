/*
 * Hands every row request to the subclass's getItemView; the constructor keeps none of its
 * arguments, so counting and item lookup fall to the subclass.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;

/**
 * A list's adapter whose rows its subclass builds.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    public BaseListAdapter(BaseActivity activity, ItemBinder binder, ArrayList items) {
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
