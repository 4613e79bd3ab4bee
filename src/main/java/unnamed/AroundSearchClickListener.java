/*
 * Puts the search box into typing mode on tap: the cursor shows, the hint is removed and the
 * search icon is hidden. The scroll and editor listeners undo this when the box is empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopAroundView;

public final class AroundSearchClickListener implements View.OnClickListener {

    private WeShopAroundView aroundView;

    public AroundSearchClickListener(final WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void onClick(final View v) {
        // Make edit text cursor visible
        WeShopAroundView.getSearchInput(aroundView).setCursorVisible(true);
        WeShopAroundView.getSearchInput(aroundView).setHint(null);
        // Hide search icon
        WeShopAroundView.getSearchIcon(aroundView)
                .setVisibility(View.GONE);
    }

}
