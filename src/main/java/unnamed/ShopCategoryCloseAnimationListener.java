/*
 * Tracks the closing slide of a ShopCategoryView: animating is true for its length, and only at
 * the end does expanded turn false and the home view's popup close, so until then the panel still
 * counts as open.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client1821936.view.WeShopShopHomeView;

/**
 * The closing animation of the category panel: when it ends the panel is closed and its popup goes.
 */
final class ShopCategoryCloseAnimationListener implements Animation.AnimationListener {
    private final ShopCategoryView owner;

    ShopCategoryCloseAnimationListener(ShopCategoryView owner) {
        this.owner = owner;
    }

    public final void onAnimationStart(Animation animation) {
        owner.animating = true;
    }

    public final void onAnimationEnd(Animation animation) {
        owner.expanded = false;
        owner.animating = false;
        WeShopShopHomeView.getPopup(owner.owner).dismiss();
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
