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

/**
 * City rows. The first rows stand for levels already chosen, and the remaining rows can be picked.
 */
public final class CityListAdapter extends BaseAdapter
{
    final WeShopSelectCityView cityView;
    private LayoutInflater inflater;
    public ArrayList cities = new ArrayList();

    public CityListAdapter(WeShopSelectCityView paramWeShopSelectCityView, Context paramContext, ArrayList paramArrayList)
    {
        this.cityView = paramWeShopSelectCityView;
        this.cities = paramArrayList;
        this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
    }

    public final int getCount()
    {
        return this.cities.size();
    }

    public final Object getItem(int paramInt)
    {
        return this.cities.get(paramInt);
    }

    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        CityItem localCityItem = (CityItem)this.cities.get(paramInt);
        if (localCityItem != null)
        {
            CityViewHolder localCityViewHolder;
            // A view is reused only if its tag is a CityViewHolder. Otherwise a new row is
            // inflated.
            if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof CityViewHolder))
            {
                localCityViewHolder = (CityViewHolder)paramView.getTag();
            }
            else
            {
                localCityViewHolder = new CityViewHolder(this, (byte) 0);
                paramView = this.inflater.inflate(R.layout.city_item, null);
                localCityViewHolder.nameView = ((TextView)paramView.findViewById(R.id.city_name));
                paramView.setTag(localCityViewHolder);
            }
            if (!localCityItem.name.equals(""))
                localCityViewHolder.nameView.setText(localCityItem.name);
            else
                localCityViewHolder.nameView.setText("");
            // The touch listener returns false, so the click listener set below still fires.
            paramView.setOnTouchListener(new CityItemTouchListener(this, paramInt));
            // The leading rows stand for the levels already chosen and are highlighted.
            switch (WeShopSelectCityView.getLevel(this.cityView))
            {
                case 1:
                    if (paramInt == 0)
                    {
                        paramView.setBackgroundResource(R.color.city_chosen);
                        break;
                    }
                    paramView.setBackgroundResource(R.color.city_row);
                    break;
                case 2:
                    if (paramInt == 0)
                    {
                        paramView.setBackgroundResource(R.color.city_chosen);
                        break;
                    }
                    if (paramInt == 1)
                    {
                        // Replacing "#ff" with "#7f" drops alpha from 0xff to 0x7f, e.g.
                        // "#ff3366cc" becomes "#7f3366cc". Without "#ff", the color is unchanged.
                        paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.cityView).getString(R.color.city_chosen).replace("#ff", "#7f")));
                        break;
                    }
                    paramView.setBackgroundResource(R.color.city_row);
                    break;
                default:
                    paramView.setBackgroundResource(R.color.city_row);
                    break;
            }
            paramView.setOnClickListener(new CityItemClickListener(this, paramInt));
        }
        return paramView;
    }
}
