/*
 * Submits the text in the comment box on the thread it runs on and reports the outcome through the
 * comment view's handler. The house id and user id come from the action item's URL, and the reply
 * ids are kept or reset depending on the input text. The server's result selects
 * CommentSubmitSuccessTask or CommentSubmitFailureTask. Any exception, including one from a
 * malformed URL, posts a generic failure message instead.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * Submit the comment to server.
 */
public final class CommentSubmitter implements Runnable {

    /**
     * Comment list view this submitter works for.
     */
    final WeShopCommentListView commentListView;

    public CommentSubmitter(final WeShopCommentListView commentListView) {
        this.commentListView = commentListView;
    }

    @Override
    public final void run() {
        try {
            // Parse ids from the action URL
            String params[] = WeShopCommentListView.getActionItem(this.commentListView).url.split("&");
            // Ids are read by position, not by name. For a URL "list?a=1&house=42&uid=7", the
            // second and third parts give 42 and 7. Fewer parts or a non-numeric value throw and
            // end in the catch below.
            long houseId = Long.parseLong(params[1].split("=")[1]);
            long uid = Long.parseLong(params[2].split("=")[1]);
            // The reply ids are reset to 0 unless a reply prefix is set and the input text still
            // contains it.
            if (WeShopCommentListView.getReplyPrefix(this.commentListView) == null
                    || WeShopCommentListView.getCommentEdit(this.commentListView)
                            .getText().toString()
                            .indexOf(WeShopCommentListView.getReplyPrefix(this.commentListView)) == -1) {
                // Deleting the reply prefix from the text therefore turns the comment back into a
                // plain one rather than a reply.
                WeShopCommentListView.setReplyCommentId(this.commentListView, 0L);
                WeShopCommentListView.setReplyUserId(this.commentListView, 0L);
            }
            // Submit the comment
            SubmitResult submitResult = ApiClient.submitComment(
                    WeShopCommentListView.getActivity(this.commentListView), houseId,
                    WeShopCommentListView.getCommentEdit(this.commentListView)
                            .getText().toString(),
                    WeShopCommentListView.getReplyCommentId(this.commentListView),
                    WeShopCommentListView.getReplyUserId(this.commentListView),
                    uid, "", "");
            // Both outcomes are posted, so the UI changes run on the handler's thread.
            if (submitResult.status.success) {
                WeShopCommentListView.getHandler(this.commentListView).post(
                        new CommentSubmitSuccessTask(this, submitResult));
            } else {
                WeShopCommentListView.getHandler(this.commentListView).post(
                        new CommentSubmitFailureTask(this, submitResult));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The message is built and shown inside the posted task, on the handler's thread.
            WeShopCommentListView.getHandler(this.commentListView).post(new Runnable() {
                public void run() {
                    WeShopCommentListView.showMessage(commentListView, WeShopCommentListView.getActivity(commentListView),
                            WeShopCommentListView.getActivity(commentListView).getString(R.string.MsgOperationFailed));
                }
            });
        }
    }

}
