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
  private HtmlModeSetup holder;

  HtmlPanelTouchListener(HtmlModeSetup paramHtmlModeSetup)
  {
    this.holder = paramHtmlModeSetup;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case 0:
      HtmlModeActivity.setLastY(this.holder.holder.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setMoved(this.holder.holder.activity, false);
      HtmlModeActivity.setDragging(this.holder.holder.activity, true);
      break;
    case 1:
      // A release counts as a tap only if the moved flag is unset, and the toolbar is shown only
      // when not already visible.
      if ((!HtmlModeActivity.isMoved(this.holder.holder.activity)) && (HtmlModeActivity.getToolbar(this.holder.holder.activity).getVisibility() != View.VISIBLE))
      {
        HtmlModeActivity.getToolbar(this.holder.holder.activity).setVisibility(View.VISIBLE);
        HtmlModeActivity.getTopBar(this.holder.holder.activity).setVisibility(View.GONE);
        HtmlModeActivity.getBottomBar(this.holder.holder.activity).setVisibility(View.GONE);
      }
      // Dragging is cleared on every release, whether it was a tap or a drag.
      HtmlModeActivity.setDragging(this.holder.holder.activity, false);
      break;
    case 2:
      int i = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastY(this.holder.holder.activity);
      int j = HtmlModeActivity.getTopBar(this.holder.holder.activity).getLeft();
      int k = paramView.getLeft();
      int m = i + paramView.getTop();
      int n = HtmlModeActivity.getTopBar(this.holder.holder.activity).getRight();
      int i1 = paramView.getRight();
      int i2 = i + paramView.getBottom();
      if (HtmlModeActivity.isDragging(this.holder.holder.activity))
      {
        // Both edges shift by the same delta, so moves of 5 px or less leave everything in place.
        if ((Math.abs(m - paramView.getTop()) <= 5) && (Math.abs(i2 - paramView.getBottom()) <= 5))
          break;
        // Clamped to the screen with the view's height kept, like the bottom-bar drag.
        if (m < 0)
        {
          m = 0;
          i2 = paramView.getHeight() + 0;
        }
        if (i2 > HtmlModeActivity.getScreenHeight(this.holder.holder.activity))
        {
          i2 = HtmlModeActivity.getScreenHeight(this.holder.holder.activity);
          m = i2 - paramView.getHeight();
        }
        paramView.layout(k, m, i1, i2);
        // The top bar keeps its own left and right but takes the view's vertical span.
        HtmlModeActivity.getTopBar(this.holder.holder.activity).layout(j, m, n, i2);
        HtmlModeActivity.setLastY(this.holder.holder.activity, (int)paramMotionEvent.getRawY());
        HtmlModeActivity.setMoved(this.holder.holder.activity, true);
      }
      break;
    }
    // Never consumes the event, so the view still handles the touch itself.
    return false;
  }
}
