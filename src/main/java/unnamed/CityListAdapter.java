/*
 * Backs the region selection list: each row shows a CityItem's name and gets a background marking
 * whether it is an already chosen region. It also carries fresh touch and click listeners that
 * know its position. The adapter shares its WeShopSelectCityView with those listeners, which read
 * the view's level, progress dialog, chosen regions and activity through static accessors. The
 * level decides how many leading rows count as chosen.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter
{
    /**
     * Package-visible so CityItemClickListener, CityItemTouchListener and CityLoadTask can reach
     * the selection view.
     */
    final WeShopSelectCityView cityView;
    private LayoutInflater inflater;
    /**
     * Raw list of CityItem; getView casts each element, so any other type fails there. The
     * constructor replaces this empty list with the caller's own list reference.
     */
    public ArrayList cities = new ArrayList();

    public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList cities)
    {
        this.cityView = cityView;
        this.cities = cities;
        this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public final int getCount()
    {
        return this.cities.size();
    }

    public final Object getItem(int position)
    {
        return this.cities.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        CityItem city = (CityItem)this.cities.get(position);
        if (city != null)
        {
            CityViewHolder holder;
            // A recycled row is reused only if its tag is a CityViewHolder; otherwise a new row is
            // inflated, so rows from other layouts are never bound.
            if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CityViewHolder))
            {
                holder = (CityViewHolder)convertView.getTag();
            }
            else
            {
                holder = new CityViewHolder(this, (byte) 0);
                convertView = this.inflater.inflate(R.layout.city_item, null);
                holder.nameView = ((TextView)convertView.findViewById(R.id.city_name));
                convertView.setTag(holder);
            }
            if (!city.name.equals(""))
                holder.nameView.setText(city.name);
            else
                holder.nameView.setText("");
            // Listeners are created on every bind because a recycled row may now sit at another
            // position.
            convertView.setOnTouchListener(new CityItemTouchListener(this, position));
            // The leading rows stand for the levels already chosen and are highlighted.
            switch (WeShopSelectCityView.getLevel(this.cityView))
            {
                // Level 1: row 0 is the chosen region. Level 2: row 0 gets the chosen colour and
                // row 1 the same colour at half alpha, as in CityItemTouchListener.
                case 1:
                    if (position == 0)
                    {
                        convertView.setBackgroundResource(R.color.city_chosen);
                        break;
                    }
                    convertView.setBackgroundResource(R.color.city_row);
                    break;
                case 2:
                    if (position == 0)
                    {
                        convertView.setBackgroundResource(R.color.city_chosen);
                        break;
                    }
                    if (position == 1)
                    {
                        convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.cityView).getString(R.color.city_chosen).replace("#ff", "#7f")));
                        break;
                    }
                    convertView.setBackgroundResource(R.color.city_row);
                    break;
                default:
                    convertView.setBackgroundResource(R.color.city_row);
                    break;
            }
            convertView.setOnClickListener(new CityItemClickListener(this, position));
        }
        // When the list element is null, the row passed in is returned as given.
        return convertView;
    }
}
