/*
 * Turns the comment box into a reply to the tapped comment. It switches the box to the reply
 * background, focuses it, fills in "@nickname:" as the reply prefix, puts the cursor after the
 * prefix and shows the keyboard. It then records the replied-to user id and comment id on the list
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCommentListView;

final class ReplyClickListener
        implements View.OnClickListener {
    private CommentAdapter adapter;
    private Comment comment;
    private int position;

    ReplyClickListener(CommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WeShopCommentListView.getCommentEdit(adapter.view).setBackgroundResource(R.drawable.reply_input);
        WeShopCommentListView.getCommentEdit(adapter.view).requestFocus();
        WeShopCommentListView.setReplyPrefix(adapter.view, "@" + comment.nickname + ":");
        WeShopCommentListView.getCommentEdit(adapter.view).setText(WeShopCommentListView.getReplyPrefix(adapter.view));
        // Example: the nickname "ann" gives "@ann:", which is five characters long, so the cursor
        // goes to 5, right after the colon.
        WeShopCommentListView.getCommentEdit(adapter.view).setSelection(2 + comment.nickname.length());
        ((InputMethodManager) WeShopCommentListView.getCommentEdit(adapter.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentEdit(adapter.view), 0);
        // These ids are read from the list at the bound position, not from the captured comment.
        WeShopCommentListView.setReplyUserId(adapter.view, adapter.comments.get(position).userId);
        WeShopCommentListView.setReplyCommentId(adapter.view, adapter.comments.get(position).commentId);
    }
}
