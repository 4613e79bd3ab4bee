package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * A dialog button handler that only dismisses its dialog. The view argument is not kept.
 */
public final class DialogDismissListener2
        implements DialogInterface.OnClickListener {
    public DialogDismissListener2(WeShopCommentListView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
