/*
 * Worker-thread body of an approval click: it calls the WsCommentApproval page for the clicked
 * comment and turns the outcome into one of three runnables posted to the comment list view's
 * handler. Success raises the count, a failed status shows its message, and an exception only
 * closes the progress dialog, so every path dismisses the dialog the click listener opened.
 */
package unnamed;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopCommentListView;

final class CommentListApprovalRunnable
        implements Runnable {
    final CommentListApprovalClickListener listener;

    CommentListApprovalRunnable(CommentListApprovalClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = listener.adapter.activity;
            long commentId = listener.comment.commentId;
            // The URL is the base URL + "/weshop/item/WsCommentApproval." + extension +
            // "?commentId=" + id + common params, e.g. id 42 gives "...?commentId=42...".
            String url = AppConfig.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval." + AppConfig.pageExt + "?commentId=" + commentId + AppConfig.getCommonParams(activity);
            // Only the "StatusInfo" object of the response is read.
            ApiResult result = new ApiResult(HttpClient.request(activity, url, 0, true, false).optJSONObject("StatusInfo"));
            // success alone decides the path; the same result object is handed on so either
            // runnable can show its message.
            if (result.success) {
                WeShopCommentListView.getHandler(listener.adapter.view).post(new CommentListApprovalSuccessRunnable(this, result));
                return;
            }
            WeShopCommentListView.getHandler(listener.adapter.view).post(new CommentListApprovalFailureRunnable(this, result));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is logged and then posts a runnable that only dismisses the progress
            // dialog.
            WeShopCommentListView.getHandler(listener.adapter.view).post(new CommentListApprovalErrorRunnable(this));
        }
    }
}
