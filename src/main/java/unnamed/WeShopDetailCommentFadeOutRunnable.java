/*
 * Starts the fade on the list row of the comment being removed. The attached
 * WeShopDetailCommentFadeOutListener does the actual removal from the list when the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client1821936.view.WeShopDetailPageView;

final class WeShopDetailCommentFadeOutRunnable implements Runnable
{
    /**
     * Package-visible so the listener can reach the comment, its position and the adapter through
     * it.
     */
    final CommentRemoveRunnable parent;

    WeShopDetailCommentFadeOutRunnable(CommentRemoveRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        // A 500 ms fade from opaque to transparent. The comment is removed only when the fade
        // ends.
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(500L);
        // The row's child index is its position minus the first visible position. For example,
        // position 7 with 5 first visible is child 2.
        animation.setAnimationListener(new WeShopDetailCommentFadeOutListener(this));
        WeShopDetailPageView.getCommentListView(parent.owner.adapter.pageView).getChildAt(parent.owner.position - WeShopDetailPageView.getCommentListView(parent.owner.adapter.pageView).getFirstVisiblePosition()).startAnimation(animation);
    }
}
