package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopCommentListView;

final class CommentUserClickListener
        implements View.OnClickListener {
    private CommentAdapter adapter;
    private Comment comment;

    CommentUserClickListener(CommentAdapter paramCommentAdapter, Comment paramComment) {
        this.adapter = paramCommentAdapter;
        this.comment = paramComment;
    }

    @Override
    public final void onClick(View paramView) {
        // Opens the user only for a positive hpUid and outside action type 222. Otherwise the
        // avatar click does nothing.
        if ((comment.userId > 0L) && (WeShopCommentListView.getActionItem(adapter.view).actionType != 222)) {
            ActionItem localActionItem = new ActionItem();
            localActionItem.actionType = 200009;
            localActionItem.actionParam = ("&hpUid=" + comment.userId);
            ActionLauncher.launch(adapter.activity, localActionItem, null);
        }
    }
}
