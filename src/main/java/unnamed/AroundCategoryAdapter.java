/*
 * Supplies rows for a list of cities, each row showing one city's name in the around_city_item
 * layout. The list is kept by reference, so entries changed elsewhere show the next time the list
 * view redraws. The first time a row is built, its name TextView is found once and kept in a
 * holder stored as the view's tag, and later calls reuse that holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * Adapt city items to displayed category.
 */
public final class AroundCategoryAdapter extends BaseAdapter {

    /**
     * Bind to view.
     */
    private WeShopAroundView aroundView;

    /**
     * City items.
     */
    private ArrayList items = new ArrayList();

    /**
     * Activity layout inflater.
     */
    private LayoutInflater inflater;

    /**
     * The aroundView is only handed on to each new holder, and the activity is only used to get
     * the layout inflater.
     */
    public AroundCategoryAdapter(final WeShopAroundView aroundView,
            final BaseActivity activity, final ArrayList list) {
        this.aroundView = aroundView;
        this.items = list;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Entries must be CityItem objects; any other element makes this cast throw
     * ClassCastException.
     */
    @Override
    public final Object getItem(final int position) {
        return (CityItem) items.get(position);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final long getItemId(final int position) {
        // The row id is just the position, so an id follows the slot rather than the city when the
        // list changes.
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView,
            final ViewGroup parent) {
        View view = convertView;

        // A recycled view whose tag is missing or holds another holder type is treated like no
        // view at all, and a fresh row is inflated.
        AroundCategoryViewHolder holder;
        // check existing view cached, or create new
        if (view == null || view.getTag() == null
                || !(view.getTag() instanceof AroundCategoryViewHolder)) {
            view = inflater.inflate(R.layout.around_city_item,
                    null);
            holder = new AroundCategoryViewHolder(aroundView);
            // Find views
            holder.nameText = (TextView) view
                    .findViewById(R.id.around_citylist_name);
            view.setTag(holder);
        } else {
            holder = (AroundCategoryViewHolder) view.getTag();
        }
        CityItem item = (CityItem) items.get(position);

        if (item != null) {
            holder.nameText.setText(item.name);
        }
        return view;
    }

}
