package unnamed;

import android.widget.TextView;

import cn.zhui.client1821936.view.WeShopAroundView;

/**
 * View holder for city list items.
 */
public final class AroundCategoryViewHolder {

    TextView nameText;

    /**
     * Ignores the view argument; the adapter sets nameText after inflating.
     */
    public AroundCategoryViewHolder(final WeShopAroundView aroundView) {
    }

}
