package unnamed;

import android.content.Context;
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

    CommentListApprovalClickListener(CommentAdapter paramCommentAdapter, Comment paramComment, CommentItemHolder paramCommentItemHolder) {
        this.adapter = paramCommentAdapter;
        this.comment = paramComment;
        this.holder = paramCommentItemHolder;
    }

    @Override
    public final void onClick(View paramView) {
        if (AppUtil.isNetworkAvailable((Context) adapter.activity)) {
            WeShopCommentListView.getProgressDialog(adapter.view).show();
            new Thread(new CommentListApprovalRunnable(this)).start();
        }
    }
}
