/*
 * Handles a tap on a city in the city popup. The chosen city becomes the selected one, the popup
 * closes and the city label shows its name. The shop list then restarts from page 1 for that city
 * on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client1821936.view.WeShopAroundView;

public final class AroundCategoryClickListener implements AdapterView.OnItemClickListener {

    private WeShopAroundView aroundView;

    public AroundCategoryClickListener(final WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent,
            final View view, final int position, final long id) {
        // Store current city into aroundview
        WeShopAroundView.setSelectedCity(this.aroundView,
                (CityItem) WeShopAroundView.getCities(this.aroundView).get(position));
        // The popup is reached through a static getter, not through this listener's view.
        WeShopAroundView.getCityPopup().dismiss();
        // Restart from the first page
        WeShopAroundView.setCurrentPage(aroundView, 1);
        // Clear shop list for next load
        WeShopAroundView.getShops(aroundView).clear();
        // The label reads back the city just stored, so it shows the selection made on this tap.
        WeShopAroundView.getCityLabel(this.aroundView).setText(
                WeShopAroundView.getSelectedCity(this.aroundView).name);
        // Load the whole list
        new Thread(WeShopAroundView.getLoader(aroundView)).start();
    }

}
