package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * Dismisses the progress dialog and shows the server message. approvalCount stays unchanged.
 */
final class CommentListApprovalFailureRunnable
        implements Runnable {
    private CommentListApprovalRunnable parent;
    private ApiResult result;

    CommentListApprovalFailureRunnable(CommentListApprovalRunnable paramReportRunnable, ApiResult paramApiResult) {
        this.parent = paramReportRunnable;
        this.result = paramApiResult;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.view).dismiss();
        Toast.makeText(parent.parent.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
