/*
 * Touch listener that moves the view vertically with the finger and keeps the top bar aligned to
 * the same top and bottom. It keeps its drag state in the activity: the last raw Y, a moved flag
 * and a dragging flag. A press resets this state, and moves and the release read it. It returns
 * false, so the view also processes every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client1821936.HtmlModeActivity;

/**
 * Drags the view vertically with the top bar following; a tap opens the toolbar and hides both
 * bars.
 */
final class HtmlPanelTouchListener
  implements View.OnTouchListener
{
  private HtmlModeSetup setup;

  HtmlPanelTouchListener(HtmlModeSetup setup)
  {
    this.setup = setup;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      // Raw Y is measured against the screen, so the offset stays correct even though the view
      // moves under the finger.
      HtmlModeActivity.setLastY(this.setup.loader.activity, (int)event.getRawY());
      HtmlModeActivity.setMoved(this.setup.loader.activity, false);
      HtmlModeActivity.setDragging(this.setup.loader.activity, true);
      break;
    case MotionEvent.ACTION_UP:
      // A release counts as a tap only if the moved flag is unset, and the toolbar is shown only
      // when not already visible.
      if ((!HtmlModeActivity.isMoved(this.setup.loader.activity)) && (HtmlModeActivity.getToolbar(this.setup.loader.activity).getVisibility() != View.VISIBLE))
      {
        HtmlModeActivity.getToolbar(this.setup.loader.activity).setVisibility(View.VISIBLE);
        HtmlModeActivity.getTopBar(this.setup.loader.activity).setVisibility(View.GONE);
        HtmlModeActivity.getBottomBar(this.setup.loader.activity).setVisibility(View.GONE);
      }
      // Dragging is cleared on every release, so moves that arrive before the next press change
      // nothing.
      HtmlModeActivity.setDragging(this.setup.loader.activity, false);
      break;
    case MotionEvent.ACTION_MOVE:
      // dy is the distance since the last applied move. For example, lastY 400 and raw Y 430 give
      // dy 30, which shifts both top and bottom down by 30.
      int dy = (int)event.getRawY() - HtmlModeActivity.getLastY(this.setup.loader.activity);
      int barLeft = HtmlModeActivity.getTopBar(this.setup.loader.activity).getLeft();
      int left = view.getLeft();
      int top = dy + view.getTop();
      int barRight = HtmlModeActivity.getTopBar(this.setup.loader.activity).getRight();
      int right = view.getRight();
      int bottom = dy + view.getBottom();
      if (HtmlModeActivity.isDragging(this.setup.loader.activity))
      {
        // Steps of 5 pixels or less are skipped without updating lastY. Small jitter therefore
        // adds up until it passes the threshold, and a press with only jitter still counts as a
        // tap.
        if ((Math.abs(top - view.getTop()) <= 5) && (Math.abs(bottom - view.getBottom()) <= 5))
          break;
        // The two clamps keep the view between 0 and the screen height without changing its
        // height. For example, with height 100 and screen height 800, a bottom of 830 becomes 700
        // to 800.
        if (top < 0)
        {
          top = 0;
          bottom = view.getHeight() + 0;
        }
        if (bottom > HtmlModeActivity.getScreenHeight(this.setup.loader.activity))
        {
          bottom = HtmlModeActivity.getScreenHeight(this.setup.loader.activity);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        HtmlModeActivity.getTopBar(this.setup.loader.activity).layout(barLeft, top, barRight, bottom);
        HtmlModeActivity.setLastY(this.setup.loader.activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(this.setup.loader.activity, true);
      }
      break;
    }
    return false;
  }
}
