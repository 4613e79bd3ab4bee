/*
 * Posted when the approval request returns a status without success; it runs on the comment list
 * view's handler and reaches the view through request.listener.adapter.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * Dismisses the progress dialog and shows the server message. approvalCount stays unchanged.
 */
final class CommentListApprovalFailureRunnable
        implements Runnable {
    private CommentListApprovalRunnable request;
    private ApiResult result;

    CommentListApprovalFailureRunnable(CommentListApprovalRunnable request, ApiResult result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(request.listener.adapter.view).dismiss();
        // A short toast with the ApiResult's message; the row's approval label is left alone.
        Toast.makeText(request.listener.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
