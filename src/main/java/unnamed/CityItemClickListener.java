/*
 * Handles a tap on one row of the region list built by CityListAdapter, choosing what to do by
 * comparing the row's position with the selection view's current level. The first level rows stand
 * for regions already chosen, so tapping them goes back. Any later row either loads the next level
 * through CityLoadTask on a new thread or, from level 2 on, ends the selection by returning the
 * chosen regions.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client1821936.view.WeShopSelectCityView;

final class CityItemClickListener
        implements View.OnClickListener
{
    /**
     * Package-visible so CityLoadTask can reach the adapter and the tapped row through this
     * listener.
     */
    final CityListAdapter adapter;
    final int position;

    CityItemClickListener(CityListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v)
    {
        WeShopSelectCityView.getProgressDialog(this.adapter.cityView).show();
        // Rows at index level or beyond are real choices; e.g. at level 1, row 0 is the chosen
        // region and rows 1 and up are its children.
        if (this.position >= WeShopSelectCityView.getLevel(this.adapter.cityView))
        {
            if (WeShopSelectCityView.getLevel(this.adapter.cityView) < 2)
            {
                new Thread(new CityLoadTask(this)).start();
            }
            else
            {
                WeShopSelectCityView.getPreCities(this.adapter.cityView).add(this.adapter.cities.get(this.position));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(this.adapter.cityView));
                intent.putExtras(bundle);
                // Result 10000 carries the whole chosen chain under "preCity";
                // CitySelectResultListener passes such a result on and closes its own activity.
                WeShopSelectCityView.getActivity(this.adapter.cityView).setResult(10000, intent);
                WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
            }
        }
        else if (this.position != 1)
        {
            if (this.position == 0)
            {
                if (WeShopSelectCityView.getLevel(this.adapter.cityView) == 2)
                    WeShopSelectCityView.getActivity(this.adapter.cityView).setResult(10001);
                WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
            }
        }
        else
        {
            // Row 1 reaches here only when level is at least 2; it closes this screen without
            // setting a result.
            WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
        }
        WeShopSelectCityView.getProgressDialog(this.adapter.cityView).dismiss();
    }
}
