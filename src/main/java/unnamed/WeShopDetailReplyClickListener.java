/*
 * Prepares the detail page's comment box for a reply to one comment. It highlights and focuses the
 * box, fills it with an @name: prefix stored on the page, places the cursor after the prefix,
 * opens the keyboard, and records the target's user and comment ids. WeShopDetailCommentPostTask
 * later keeps these ids only while the text still contains the stored prefix.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopDetailPageView;

final class WeShopDetailReplyClickListener implements View.OnClickListener
{
    private WeShopDetailCommentAdapter adapter;

    private Comment comment;

    /**
     * This index into adapter.comments is fixed when the listener is created.
     */
    private int position;

    WeShopDetailReplyClickListener(WeShopDetailCommentAdapter adapter, Comment comment, int position)
    {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        WeShopDetailPageView.getCommentEdit(adapter.pageView).setBackgroundResource(R.drawable.frame1);
        WeShopDetailPageView.getCommentEdit(adapter.pageView).requestFocus();
        // The prefix is stored on the page before it is put in the box, because the post task
        // compares the text against this stored value.
        WeShopDetailPageView.setReplyPrefix(adapter.pageView, "@" + comment.nickname + ":");
        WeShopDetailPageView.getCommentEdit(adapter.pageView).setText(WeShopDetailPageView.getReplyPrefix(adapter.pageView));
        // The cursor goes after "@" + name + ":", which is name length + 2. For example, "amy"
        // puts it at 5.
        WeShopDetailPageView.getCommentEdit(adapter.pageView).setSelection(comment.nickname.length() + 2);
        ((InputMethodManager) WeShopDetailPageView.getCommentEdit(adapter.pageView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopDetailPageView.getCommentEdit(adapter.pageView), 0);
        // Reads the comment back from the list by its stored position, not from the captured
        // comment.
        WeShopDetailPageView.setReplyUserId(adapter.pageView, adapter.comments.get(position).userId);
        // The user id and comment id are both set here and nowhere else in this listener, so they
        // always describe the same comment.
        WeShopDetailPageView.setReplyCommentId(adapter.pageView, adapter.comments.get(position).commentId);
    }
}
