/*
 * Tracks the opening slide of a ShopCategoryView through its two flags and schedules the footer.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client1821936.view.WeShopShopHomeView;

final class ShopCategoryOpenAnimationListener
  implements Animation.AnimationListener
{
  final ShopCategoryView owner;

  ShopCategoryOpenAnimationListener(ShopCategoryView owner)
  {
    this.owner = owner;
  }

  /**
   * Sets expanded and clears animating; show() and hide() check both flags.
   */
  public final void onAnimationEnd(Animation animation)
  {
    this.owner.expanded = true;
    this.owner.animating = false;
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  /**
   * The footer is shown 400 ms after the start through the home view's handler, on its own timer,
   * not when onAnimationEnd runs.
   */
  public final void onAnimationStart(Animation animation)
  {
    this.owner.animating = true;
    // animating is set at the start so show() and hide() are ignored until the animation ends.
    WeShopShopHomeView.getHandler(this.owner.owner).postDelayed(new ShopCategoryFooterShowTask(this), 400L);
  }
}
