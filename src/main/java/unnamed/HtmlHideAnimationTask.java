/*
 * Fades the hint view from alpha 1 to alpha 0 over 1000 ms and marks it GONE, so the hint no
 * longer takes part in layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client1821936.HtmlModeActivity;

public final class HtmlHideAnimationTask
  implements Runnable
{
  private HtmlModeActivity activity;

  public HtmlHideAnimationTask(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    HtmlModeActivity.getHintView(this.activity).startAnimation(animation);
    HtmlModeActivity.getHintView(this.activity).setVisibility(View.GONE);
  }
}
