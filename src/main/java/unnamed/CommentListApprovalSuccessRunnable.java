/*
 * Runs on the comment list view's handler after a successful approval: it closes the progress
 * dialog, updates the comment model and the row's approval label, and shows the server's message
 * as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCommentListView;

final class CommentListApprovalSuccessRunnable
        implements Runnable {
    private CommentListApprovalRunnable request;
    private ApiResult result;

    CommentListApprovalSuccessRunnable(CommentListApprovalRunnable request, ApiResult result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(request.listener.adapter.view).dismiss();
        // The listener carries the comment model and the row holder, both captured when the row
        // was clicked.
        CommentListApprovalClickListener listener = request.listener;
        // The count is raised locally by one rather than re-read from the server, e.g. 4 becomes
        // 5. The label is rebuilt in the adapter's format.
        listener.comment.approvalCount = (1 + listener.comment.approvalCount);
        request.listener.holder.approvalLabel.setText(request.listener.adapter.activity.getResources().getString(R.string.approve) + " " + request.listener.comment.approvalCount);
        Toast.makeText(request.listener.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
