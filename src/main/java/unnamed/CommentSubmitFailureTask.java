package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * We have got some error message from api or network.
 */
final class CommentSubmitFailureTask implements Runnable {

    /**
     * reference to the submitter.
     */
    private CommentSubmitter submitter;

    /**
     * save the result for showing its message.
     */
    private SubmitResult result;

    CommentSubmitFailureTask(final CommentSubmitter submitter,
            final SubmitResult result) {
        this.submitter = submitter;
        this.result = result;
    }

    @Override
    public final void run() {
        // Shows the server's message from the failed result. The input text is not cleared, so it
        // can be sent again.
        WeShopCommentListView.showMessage(submitter.commentListView,
                WeShopCommentListView.getActivity(this.submitter.commentListView),
                this.result.status.message);
    }

}
