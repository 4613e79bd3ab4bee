/*
 * Keeps no state, so a single instance can serve as the button handler of several dialogs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * A dialog button handler that only dismisses its dialog. The view argument is not kept.
 */
public final class CommentListDismissListener
        implements DialogInterface.OnClickListener {
    public CommentListDismissListener(WeShopCommentListView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
