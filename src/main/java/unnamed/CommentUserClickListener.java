/*
 * Launches an action of type 200009 for the author of a tapped comment. Users without a positive
 * id are skipped, and so are lists whose action type is 222.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopCommentListView;

final class CommentUserClickListener
        implements View.OnClickListener {
    private CommentAdapter adapter;
    private Comment comment;

    CommentUserClickListener(CommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        if ((comment.userId > 0L) && (WeShopCommentListView.getActionItem(adapter.view).actionType != 222)) {
            ActionItem action = new ActionItem();
            action.actionType = 200009;
            // Example: a userId of 42 gives the parameter "&hpUid=42".
            action.actionParam = ("&hpUid=" + comment.userId);
            ActionLauncher.launch(adapter.activity, action, null);
        }
    }
}
