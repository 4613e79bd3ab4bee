package unnamed;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopCommentListView;

final class CommentListApprovalRunnable
        implements Runnable {
    final CommentListApprovalClickListener parent;

    CommentListApprovalRunnable(CommentListApprovalClickListener paramReportClickListener) {
        this.parent = paramReportClickListener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity localBaseActivity = parent.adapter.activity;
            long l = parent.comment.commentId;
            // The URL is the base URL + "/weshop/item/WsCommentApproval." + extension +
            // "?commentId=" + id + common params, e.g. id 42 gives "...?commentId=42...".
            String str = AppConfig.getBaseUrl(localBaseActivity, "") + "/weshop/item/WsCommentApproval." + AppConfig.pageExt + "?commentId=" + l + AppConfig.getCommonParams(localBaseActivity);
            // Only the "StatusInfo" object of the response is read.
            ApiResult localApiResult = new ApiResult(HttpClient.request(localBaseActivity, str, 0, true, false).optJSONObject("StatusInfo"));
            if (localApiResult.success) {
                WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentListApprovalSuccessRunnable(this, localApiResult));
                return;
            }
            WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentListApprovalFailureRunnable(this, localApiResult));
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
            // Any exception is logged and then posts a runnable that only dismisses the progress
            // dialog.
            WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentListApprovalErrorRunnable(this));
        }
    }
}
