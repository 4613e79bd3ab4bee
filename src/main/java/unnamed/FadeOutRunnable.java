package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client1821936.view.WeShopCommentListView;

final class FadeOutRunnable
        implements Runnable {
    final CommentListDeleteRunnable parent;

    FadeOutRunnable(CommentListDeleteRunnable paramCommentLikeRunnable) {
        this.parent = paramCommentLikeRunnable;
    }

    @Override
    public final void run() {
        // Fades the row from fully opaque to transparent over 500 ms.
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        localAlphaAnimation.setDuration(500L);
        localAlphaAnimation.setAnimationListener(new FadeOutAnimationListener(this));
        // getChildAt takes an on-screen index, so the first visible position is subtracted:
        // position 7 with first visible 5 animates child 2.
        WeShopCommentListView.getListView(parent.parent.adapter.view).getChildAt(parent.parent.position - WeShopCommentListView.getListView(parent.parent.adapter.view).getFirstVisiblePosition()).startAnimation(localAlphaAnimation);
    }
}
