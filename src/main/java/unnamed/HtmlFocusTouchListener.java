/*
 * Touch listener for the HTML-mode view. It collapses the toolbar back to the top and bottom bars
 * on a touch, and it gives the touched view focus on press or release. It always returns false, so
 * the view still gets and handles each event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client1821936.HtmlModeActivity;

final class HtmlFocusTouchListener
  implements View.OnTouchListener
{
  private HtmlModeSetup setup;

  HtmlFocusTouchListener(HtmlModeSetup setup)
  {
    this.setup = setup;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    // Any touch while the toolbar is on and visible hides it and restores both bars.
    if ((this.setup.loader.activity.config.toolbarEnabled) && (HtmlModeActivity.getToolbar(this.setup.loader.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getToolbar(this.setup.loader.activity).setVisibility(View.GONE);
      HtmlModeActivity.getTopBar(this.setup.loader.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getBottomBar(this.setup.loader.activity).setVisibility(View.VISIBLE);
    }
    // Only press and release ask for focus, and only when the view lacks it, so moves never
    // trigger repeated focus requests.
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    }
    return false;
  }
}
