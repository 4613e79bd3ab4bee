package unnamed;

import android.widget.TextView;

import cn.zhui.client1821936.component.RoundImageView;
import cn.zhui.client1821936.view.WeShopAroundView;

/**
 * View holder for around shop adapter.
 */
public final class AroundShopViewHolder {

    /**
     * image view.
     */
    RoundImageView image;
    /**
     * promotion badge.
     */
    TextView discountBadge;
    /**
     * Shop name text view.
     */
    TextView nameText;
    /**
     * Opening hours view.
     */
    TextView hoursText;
    /**
     * Shop address view.
     */
    TextView addressText;

    /**
     * Ignores the view passed in; the adapter assigns every field right after inflating the row.
     */
    public AroundShopViewHolder(final WeShopAroundView aroundView) {
    }
}
