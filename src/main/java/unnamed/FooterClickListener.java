/*
 * Click handler that hides the owning category view, which is the only thing it holds.
 */
package unnamed;

import android.view.View;

/**
 * A tap below the categories closes the panel.
 */
final class FooterClickListener implements View.OnClickListener {
    private final ShopCategoryView owner;

    FooterClickListener(ShopCategoryView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.hide();
    }
}
