/*
 * Dialog button handler that dismisses the dialog whichever button is pressed; it does not keep
 * the logistic view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.WeShopLogisticView;

public final class NoticeDialogListener implements DialogInterface.OnClickListener {
    public NoticeDialogListener(WeShopLogisticView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
