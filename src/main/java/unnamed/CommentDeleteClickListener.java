/*
 * Keeps the adapter, the comment and its row position for CommentRemoveRunnable, which each click
 * starts on a new thread so the delete runs off the UI thread.
 */
package unnamed;

import android.view.View;

/** Deletes the reader's own comment of a detail page's row. */
final class CommentDeleteClickListener implements View.OnClickListener {
    final WeShopDetailCommentAdapter adapter;
    final Comment comment;
    final int position;

    CommentDeleteClickListener(WeShopDetailCommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    public final void onClick(View view) {
        new Thread(new CommentRemoveRunnable(this)).start();
    }
}
