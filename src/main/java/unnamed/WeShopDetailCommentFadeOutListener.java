/*
 * Finishes deleting a comment after its row has faded. It drops the comment from the adapter's
 * list, refreshes the list, and switches to the empty message when no comments remain.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopDetailPageView;

final class WeShopDetailCommentFadeOutListener implements Animation.AnimationListener
{
    /**
     * The comment and adapter are reached through two parents: the fade runnable, then
     * CommentRemoveRunnable and its owner.
     */
    private WeShopDetailCommentFadeOutRunnable parent;

    WeShopDetailCommentFadeOutListener(WeShopDetailCommentFadeOutRunnable parent)
    {
        this.parent = parent;
    }

    /**
     * Start and repeat need no work; only the end of the fade matters.
     */
    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // Removes by object rather than index, so shifted positions cannot remove a different
        // comment.
        parent.parent.owner.adapter.comments.remove(parent.parent.owner.comment);
        // The refresh goes to the comment adapter the page holds, reached through the owner
        // adapter's page view.
        WeShopDetailPageView.getCommentAdapter(parent.parent.owner.adapter.pageView).notifyDataSetChanged();
        // Once the last comment is gone, the list is hidden and the empty message shown with its text set.
        if (parent.parent.owner.adapter.comments.size() <= 0)
        {
            WeShopDetailPageView.getCommentListView(parent.parent.owner.adapter.pageView).setVisibility(View.GONE);
            WeShopDetailPageView.getEmptyTextView(parent.parent.owner.adapter.pageView).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyTextView(parent.parent.owner.adapter.pageView).setText(R.string.message_empty);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }
}
