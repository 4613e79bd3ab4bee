/*
 * Closes the dialog whichever button was pressed; the around view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.WeShopAroundView;

/**
 * Dialog dismiss listener.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(final WeShopAroundView aroundView) {
    }

    @Override
    public final void onClick(final DialogInterface dialog,
            final int which) {
        dialog.dismiss();
    }

}
