/*
 * Keeps the adapter, the comment and its row position for CommentListDeleteRunnable, which each
 * click starts on a new thread, away from the UI thread.
 */
package unnamed;

import android.view.View;

/** Deletes the reader's own comment of a comment list's row. */
final class CommentListDeleteClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final Comment comment;
    final int position;

    CommentListDeleteClickListener(CommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    public final void onClick(View view) {
        new Thread(new CommentListDeleteRunnable(this)).start();
    }
}
