package unnamed;

import android.view.animation.Animation;

import cn.zhui.client1821936.view.WeShopCommentListView;

final class FadeOutAnimationListener
        implements Animation.AnimationListener {
    private FadeOutRunnable parent;

    FadeOutAnimationListener(FadeOutRunnable paramFadeOutRunnable) {
        this.parent = paramFadeOutRunnable;
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        // The comment leaves the data only after the fade ends. remove(Object) matches by equals,
        // not by position.
        WeShopCommentListView.getComments(parent.parent.parent.adapter.view).remove(parent.parent.parent.comment);
        WeShopCommentListView.getAdapter(parent.parent.parent.adapter.view).notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationStart(Animation paramAnimation) {
    }
}
