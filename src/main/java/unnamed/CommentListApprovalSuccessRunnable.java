package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCommentListView;

final class CommentListApprovalSuccessRunnable
        implements Runnable {
    private CommentListApprovalRunnable parent;
    private ApiResult result;

    CommentListApprovalSuccessRunnable(CommentListApprovalRunnable paramReportRunnable, ApiResult paramApiResult) {
        this.parent = paramReportRunnable;
        this.result = paramApiResult;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.view).dismiss();
        CommentListApprovalClickListener localReportClickListener = parent.parent;
        // The count is raised locally by one rather than re-read from the server, e.g. 4 becomes
        // 5. The label is rebuilt in the adapter's format.
        localReportClickListener.comment.approvalCount = (1 + localReportClickListener.comment.approvalCount);
        parent.parent.holder.approvalLabel.setText(parent.parent.adapter.activity.getResources().getString(R.string.approve) + " " + parent.parent.comment.approvalCount);
        Toast.makeText(parent.parent.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
