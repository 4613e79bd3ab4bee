/*
 * Resets the shop home view to list every shop: it clears the search text, closes the category
 * panel, sets category 0 and empty keywords, then reloads.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopShopHomeView;

/**
 * The panel's header picks all categories, as a childless group picks its own.
 */
final class HeaderClickListener implements View.OnClickListener {
    private final ShopCategoryView owner;

    HeaderClickListener(ShopCategoryView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        WeShopShopHomeView.getSearchEdit(owner.owner).setText("");
        owner.hide();
        WeShopShopHomeView.setCategoryId(owner.owner, 0);
        WeShopShopHomeView.setKeywords(owner.owner, "");
        // Runs last, so the reload sees the cleared category and keywords; loadShops also gets the
        // view's current action and two empty strings.
        owner.owner.loadShops(WeShopShopHomeView.getAction(owner.owner), "", "");
    }
}
