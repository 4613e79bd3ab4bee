/*
 * Bundles the adapter, the comment and the row's holder so the approval runnables can reach the
 * progress dialog, the handler and the label to update.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * Shows the progress dialog, then runs the approval request for this row's comment on a new
 * thread, but only when the network check passes.
 */
final class CommentListApprovalClickListener
        implements View.OnClickListener {
    final CommentAdapter adapter;
    final Comment comment;
    final CommentItemHolder holder;

    CommentListApprovalClickListener(CommentAdapter adapter, Comment comment, CommentItemHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // With no network the click is silently ignored: no dialog, no request, no message.
        if (AppUtil.isNetworkAvailable(adapter.activity)) {
            WeShopCommentListView.getProgressDialog(adapter.view).show();
            new Thread(new CommentListApprovalRunnable(this)).start();
        }
    }
}
