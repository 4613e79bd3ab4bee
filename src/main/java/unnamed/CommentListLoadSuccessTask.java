/*
 * Finishes a successful comment load on the handler's thread. It closes the progress dialog, sets
 * the toggle image to match which comments are now shown, and refreshes the adapter.
 * CommentListLoader flips the showing-own flag before posting this task, so the flag already
 * describes the list just loaded.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * We have comments loaded, display it.
 */
final class CommentListLoadSuccessTask implements Runnable {

    private CommentListLoader loader;

    CommentListLoadSuccessTask(final CommentListLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.loader.commentListView)
                .dismiss();
        // True means the own-comments filter was just loaded, so the own-comments image is shown;
        // otherwise the all-comments image is shown.
        if (WeShopCommentListView.isShowingOwn(this.loader.commentListView)) {
            WeShopCommentListView.getToggleImage(this.loader.commentListView)
                    .setImageDrawable(
                            WeShopCommentListView.getActivity(this.loader.commentListView)
                                    .getResources()
                                    .getDrawable(R.drawable.comments_own));
        } else {
            WeShopCommentListView.getToggleImage(this.loader.commentListView)
                    .setImageDrawable(
                            WeShopCommentListView.getActivity(this.loader.commentListView)
                                    .getResources()
                                    .getDrawable(R.drawable.comments_all));
        }
        // The adapter must already exist here; CommentListLoader posts this task only when it
        // does.
        WeShopCommentListView.getAdapter(this.loader.commentListView)
                .notifyDataSetChanged();
    }
}
