/*
 * The counterpart of the hide listener: it sets animating at start, then marks the bar shown and
 * clears animating only at the end. The bar therefore reads as hidden while the animation runs.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client1821936.view.BaseMenuBar;

public final class MenuBarShowAnimationListener implements Animation.AnimationListener {
    private BaseMenuBar menuBar;

    public MenuBarShowAnimationListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }
    public void onAnimationEnd(Animation animation) {
        BaseMenuBar.setShown(menuBar, true);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }
}
