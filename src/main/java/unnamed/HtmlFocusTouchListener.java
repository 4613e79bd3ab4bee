package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client1821936.HtmlModeActivity;

final class HtmlFocusTouchListener
  implements View.OnTouchListener
{
  private HtmlModeSetup holder;

  HtmlFocusTouchListener(HtmlModeSetup paramHtmlModeSetup)
  {
    this.holder = paramHtmlModeSetup;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Any touch while the toolbar is on and visible hides it and restores both bars.
    if ((this.holder.holder.activity.config.toolbarEnabled) && (HtmlModeActivity.getToolbar(this.holder.holder.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getToolbar(this.holder.holder.activity).setVisibility(View.GONE);
      HtmlModeActivity.getTopBar(this.holder.holder.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getBottomBar(this.holder.holder.activity).setVisibility(View.VISIBLE);
    }
    switch (paramMotionEvent.getAction())
    {
    // On down or up, the view takes focus if it lacks it; returning false leaves the touch to the
    // view.
    case 0:
    case 1:
      if (!paramView.hasFocus())
        paramView.requestFocus();
      break;
    }
    return false;
  }
}
