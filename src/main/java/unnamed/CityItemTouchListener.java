/*
 * Gives a city row touch feedback: the pressed colour on finger down, then, on any action other
 * than a move, the row's resting colour. The resting colour follows the same level and position
 * rules as CityListAdapter.getView. It returns false, so the touch is not consumed and the row's
 * click listener still gets the tap.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopSelectCityView;

final class CityItemTouchListener
        implements View.OnTouchListener
{
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            v.setBackgroundColor(v.getResources().getColor(R.color.city_pressed));
        }
        else if (event.getAction() != MotionEvent.ACTION_MOVE)
        {
            // Restore the row's normal background once the touch ends.
            switch (WeShopSelectCityView.getLevel(this.adapter.cityView))
            {
                // At level 1 only row 0 is a chosen region and keeps the chosen colour.
                case 1:
                    if (this.position == 0)
                    {
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.cityView).getString(R.color.city_chosen)));
                        break;
                    }
                    v.setBackgroundColor(Color.WHITE);
                    break;
                case 2:
                    if (this.position == 0)
                    {
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.cityView).getString(R.color.city_chosen)));
                        break;
                    }
                    if (this.position == 1)
                    {
                        // Swapping "#ff" for "#7f" turns a fully opaque #AARRGGBB colour into one
                        // with alpha 0x7f (127 of 255), about half opaque; a string not starting
                        // with "#ff" is left as is.
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.cityView).getString(R.color.city_chosen).replace("#ff", "#7f")));
                        break;
                    }
                    v.setBackgroundColor(Color.WHITE);
                    break;
                // Level 0 and any level above 2 have no highlighted rows.
                default:
                    v.setBackgroundColor(Color.WHITE);
                    break;
            }
        }
        return false;
    }
}
