package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCommentListView;


/**
 * Background task that toggles between the base URL and the base URL plus "&self=1", fetching page
 * 1 with 20 comments.
 */
public final class CommentListLoader implements Runnable {

    final WeShopCommentListView commentListView;

    public CommentListLoader(final WeShopCommentListView commentListView) {
        this.commentListView = commentListView;
    }

    @Override
    public final void run() {
        // Fetch comment page
        try {
            CommentPage commentPage;
            // When the showing-own flag is set, the base URL is fetched and the flag cleared;
            // otherwise "&self=1" is appended and the flag set. The flag flips only after the
            // fetch returns, so a throw leaves it unchanged while the action URL has already
            // changed.
            if (WeShopCommentListView.isShowingOwn(this.commentListView)) {
                // Load all comments
                WeShopCommentListView.getActionItem(this.commentListView).url = WeShopCommentListView
                        .getBaseUrl(this.commentListView);
                commentPage = ApiClient.fetchCommentPage(
                        WeShopCommentListView.getActivity(this.commentListView),
                        WeShopCommentListView.getActionItem(this.commentListView).url, 1, 20);
                WeShopCommentListView.setShowingOwn(this.commentListView, false);
            } else {
                WeShopCommentListView.getActionItem(this.commentListView).url = WeShopCommentListView
                        .getBaseUrl(this.commentListView) + "&self=1";
                commentPage = ApiClient.fetchCommentPage(
                        WeShopCommentListView.getActivity(this.commentListView),
                        WeShopCommentListView.getActionItem(this.commentListView).url, 1, 20);
                WeShopCommentListView.setShowingOwn(this.commentListView, true);
            }
            // Add comments to array if result is successful
            if (commentPage.status.success) {
                // Paging is stored only on success; an unsuccessful result only ends the dialog.
                WeShopCommentListView.setPageCount(this.commentListView,
                        commentPage.paging.pageCount);
                WeShopCommentListView.setCurrentPage(this.commentListView,
                        commentPage.paging.pageIndex);
                // Mark the list as fully loaded on the last page
                if (WeShopCommentListView.getCurrentPage(this.commentListView) == WeShopCommentListView
                        .getPageCount(this.commentListView)) {
                    // Equal page numbers mean this is the last page, e.g. page 1 of 1.
                    WeShopCommentListView.getListView(this.commentListView).lastPage = true;
                } else {
                    WeShopCommentListView.getListView(this.commentListView).lastPage = false;
                }
                // If we got some comments, marshal them to comment view
                if (commentPage.comments.size() > 0) {
                    // The array is refilled on the UI thread, where the list reads it.
                    WeShopCommentListView.getHandler(this.commentListView).post(new Runnable() {
                        public void run() {
                            // First clear the array
                            WeShopCommentListView.getComments(commentListView).clear();
                            // Store result in array
                            for (Comment comment : commentPage.comments) {
                                WeShopCommentListView.getComments(commentListView).add(comment);
                            }
                        }
                    });
                    // Check whether comments are already displayed
                    if (WeShopCommentListView.getAdapter(this.commentListView) != null) {
                        // Display work is posted to the handler. With no adapter yet, the list is
                        // still refilled but no display task is posted.
                        WeShopCommentListView.getHandler(this.commentListView).post(
                                new CommentListLoadSuccessTask(this));
                    }
                }
                // We got an empty result from server, restore the base URL
                else {
                    // An empty page resets the action URL to the base, but the showing-own flag
                    // keeps its new value.
                    WeShopCommentListView.getActionItem(this.commentListView).url = WeShopCommentListView
                            .getBaseUrl(this.commentListView);
                    // The toast and the dialog's end go to the UI thread.
                    WeShopCommentListView.getHandler(this.commentListView).post(new Runnable() {
                        public void run() {
                            WeShopCommentListView.getProgressDialog(commentListView).dismiss();
                            Toast.makeText(
                                    WeShopCommentListView.getActivity(commentListView),
                                    WeShopCommentListView.getActivity(commentListView)
                                            .getResources().getString(R.string.no_own_comments),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else {
                WeShopCommentListView.getHandler(this.commentListView).post(
                        new CommentListLoadFailureTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a missing result field, posts the failure task so the
            // progress dialog is dismissed on the handler's thread.
            WeShopCommentListView.getHandler(this.commentListView).post(
                    new CommentListLoadFailureTask(this));
        }
    }

}
