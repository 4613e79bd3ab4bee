/*
 * Resets the comment input after a successful submit and puts the new comment at the top of the
 * list. CommentSubmitter posts it to the comment view's handler.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCommentListView;

final class CommentSubmitSuccessTask implements Runnable {

    private CommentSubmitter submitter;

    private SubmitResult result;

    CommentSubmitSuccessTask(final CommentSubmitter submitter,
            final SubmitResult result) {
        this.submitter = submitter;
        this.result = result;
    }

    @Override
    public final void run() {
        // Hide soft input
        WeShopCommentListView.getInputMethodManager(this.submitter.commentListView)
                .hideSoftInputFromWindow(
                        WeShopCommentListView.getCommentEdit(this.submitter.commentListView).getWindowToken(), 0);
        // The input is emptied, its background restored and its focus cleared, which leaves it
        // ready for the next comment.
        WeShopCommentListView.getCommentEdit(this.submitter.commentListView).setText("");
        WeShopCommentListView.getCommentEdit(this.submitter.commentListView)
                .setBackgroundResource(R.drawable.comment_input);
        WeShopCommentListView.getCommentEdit(this.submitter.commentListView).clearFocus();
        // Add this comment to array
        WeShopCommentListView.getComments(this.submitter.commentListView).add(0, this.result.comment);
        // The comment went in at index 0, so it shows first in the list.
        WeShopCommentListView.getAdapter(this.submitter.commentListView)
                .notifyDataSetChanged();
    }

}
