/*
 * Fades out the row of the comment being deleted over 500 ms, from fully opaque to transparent. It
 * attaches a listener that removes the comment when the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client1821936.view.WeShopCommentListView;

final class FadeOutRunnable
        implements Runnable {
    final CommentListDeleteRunnable request;

    FadeOutRunnable(CommentListDeleteRunnable request) {
        this.request = request;
    }

    @Override
    public final void run() {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(500L);
        fadeOut.setAnimationListener(new FadeOutAnimationListener(this));
        // The list view's children cover only the visible rows, so the adapter position is shifted
        // by the first visible position. Example: position 7 with first visible 5 gives child 2.
        WeShopCommentListView.getListView(request.listener.adapter.view).getChildAt(request.listener.position - WeShopCommentListView.getListView(request.listener.adapter.view).getFirstVisiblePosition()).startAnimation(fadeOut);
    }
}
