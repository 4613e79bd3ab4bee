/*
 * ShopCategoryOpenAnimationListener posts this 400 ms after the opening slide starts; it makes the
 * owner's footer visible, reaching it through the listener's owner.
 */
package unnamed;

import android.view.View;

/**
 * Shows the category panel's footer once the panel has slid in.
 */
final class ShopCategoryFooterShowTask implements Runnable {
    private final ShopCategoryOpenAnimationListener listener;

    ShopCategoryFooterShowTask(ShopCategoryOpenAnimationListener listener) {
        this.listener = listener;
    }

    public final void run() {
        listener.owner.footer.setVisibility(View.VISIBLE);
    }
}
