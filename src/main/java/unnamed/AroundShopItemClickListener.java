/*
 * Opens a shop's detail when its row is tapped, by starting a ShopDetailLoadTask with that shop's
 * id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client1821936.view.WeShopAroundView;

/**
 * Listens to click on around list item.
 */
public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Bind to around view.
     */
    private WeShopAroundView aroundView;

    public AroundShopItemClickListener(final WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void onItemClick(final AdapterView parent,
            final View view,
            final int position, final long id) {
        ActionItem action = new ActionItem();
        action.actionType = 281;
        // The position indexes the around view's shop list directly, so that list must hold the
        // shops in the order the list view shows them. The action item carries only its type.
        new ShopDetailLoadTask(WeShopAroundView.getActivity(this.aroundView), action, 1,
                ((ShopInfo) WeShopAroundView.getShops(aroundView).get(position)).id, null, null, null).execute();
    }

}
