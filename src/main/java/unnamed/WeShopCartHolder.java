package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.view.WeShopCartView;

/**
 * Cart view holder.
 */
public final class WeShopCartHolder {
    /**
     * Cart item icon.
     */
    ImageView icon;
    /**
     * Cart item logo.
     */
    ImageView logo;
    /**
     * Cart item title.
     */
    TextView title;
    /**
     * Cart item subtitle.
     */
    TextView subtitle;
    /**
     * Cart item address.
     */
    TextView address;
    /**
     * Cart item distance.
     */
    TextView distance;
    /**
     * Cart item badge.
     */
    TextView badge;
    /**
     * Cart item price.
     */
    TextView price;
    /**
     * Cart item status.
     */
    TextView status;
    /**
     * Cart item top row.
     */
    LinearLayout topRow;
    /**
     * Cart item bottom row.
     */
    LinearLayout bottomRow;
    TextView quantityText;
    ImageView checkImage;
    LinearLayout checkArea;
    LinearLayout itemHolder;
    ImageView thumbnail;
    TextView titleText;
    TextView optionsText;
    TextView currencyText;
    TextView priceText;
    TextView submitText;
    TextView supplierText;

    /**
     * The constructor ignores the view and sets no fields, so every view reference starts as null.
     */
    WeShopCartHolder(final WeShopCartView view) {
    }
}
