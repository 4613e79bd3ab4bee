/*
 * One listener can serve check boxes and dialogs alike; both callbacks ignore their arguments and
 * start OrderSubmitPriceLoadTask on a new thread, so neither the new checked state nor the dialog
 * is handed to it, and the UI thread never waits.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import cn.zhui.client1821936.view.WeShopOrderSubmitView;

/**
 * Has the order's price counted again when the coupon or points box changes or the quantity picker closes.
 */
public final class PriceChangeListener implements CompoundButton.OnCheckedChangeListener, DialogInterface.OnDismissListener {
    final WeShopOrderSubmitView view;

    public PriceChangeListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        new Thread(new OrderSubmitPriceLoadTask(this)).start();
    }

    public final void onDismiss(DialogInterface dialog) {
        new Thread(new OrderSubmitPriceLoadTask(this)).start();
    }
}
