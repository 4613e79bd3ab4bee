/*
 * Tracks a menu bar's hide animation. The animating flag is raised at start; at the end the bar is
 * marked hidden and the flag cleared. The bar therefore still reads as shown until the animation
 * finishes.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client1821936.view.BaseMenuBar;

public final class MenuBarHideAnimationListener implements Animation.AnimationListener {
    private BaseMenuBar menuBar;
    public MenuBarHideAnimationListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }
    public void onAnimationEnd(Animation animation) {
        BaseMenuBar.setShown(menuBar, false);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }
}
