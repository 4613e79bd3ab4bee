/*
 * Copies the comments of the view's latest fetched page into its shown list, refreshes the list
 * view, then clears the loading flag. A refresh first empties the shown list. Page 1 binds a new
 * CommentAdapter, while later pages only notify the existing one.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;


public final class AppendCommentsRunnable
        implements Runnable {
    private WeShopCommentListView view;

    public AppendCommentsRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (WeShopCommentListView.isRefreshing(view)) {
            WeShopCommentListView.getComments(view).clear();
        }
        // An empty page adds nothing and leaves the adapter as it is, but the loading flag below
        // is still cleared.
        if (WeShopCommentListView.getCommentPage(view).comments.size() > 0) {
            for (Comment comment : WeShopCommentListView.getCommentPage(view).comments) {
                WeShopCommentListView.getComments(view).add(comment);
            }
            // Example: page 2 appends to rows already bound, so a notify is enough. Page 1 builds
            // a new adapter over the same comment list and sets it on the list view.
            if (WeShopCommentListView.getCurrentPage(view) > 1) {
                WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setAdapter(view, new CommentAdapter(view, WeShopCommentListView.getActivity(view), WeShopCommentListView.getItemBinder(view), WeShopCommentListView.getComments(view)));
                WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getAdapter(view));
            }
        }
        WeShopCommentListView.setLoading(view, false);
    }
}
