package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client1821936.HtmlModeActivity;

public final class HtmlHideAnimationTask
  implements Runnable
{
  private HtmlModeActivity activity;

  public HtmlHideAnimationTask(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }

  public final void run()
  {
    // Fades the hint from opaque to clear over one second and sets it GONE in the same step.
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(1000L);
    HtmlModeActivity.getHintView(this.activity).startAnimation(localAlphaAnimation);
    HtmlModeActivity.getHintView(this.activity).setVisibility(View.GONE);
  }
}
