/*
 * Finishes a comment deletion once its row's fade-out ends. The comment, reached through the
 * fade-out runnable's request and listener, is removed from the list view's comments and the
 * adapter is notified.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client1821936.view.WeShopCommentListView;

final class FadeOutAnimationListener
        implements Animation.AnimationListener {
    private FadeOutRunnable fadeOut;

    FadeOutAnimationListener(FadeOutRunnable fadeOut) {
        this.fadeOut = fadeOut;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removing only at animation end keeps the row in place while it fades. The removal
        // matches by equals and drops the first equal entry.
        WeShopCommentListView.getComments(fadeOut.request.listener.adapter.view).remove(fadeOut.request.listener.comment);
        WeShopCommentListView.getAdapter(fadeOut.request.listener.adapter.view).notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
