package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client1821936.HtmlModeActivity;
import cn.zhui.client1821936.R;

/**
 * Drags the view vertically with the bottom bar following, and treats a touch released without a
 * drag as a back action.
 */
final class HtmlTouchListener
  implements View.OnTouchListener
{
  final HtmlModeSetup holder;

  HtmlTouchListener(HtmlModeSetup paramHtmlModeSetup)
  {
    this.holder = paramHtmlModeSetup;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    boolean bool = false;
    switch (paramMotionEvent.getAction())
    {
    // Down: the finger position is stored and the moved flag cleared, so the release can tell a
    // tap from a drag.
    case 0:
      HtmlModeActivity.setLastY(this.holder.holder.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setDragging(this.holder.holder.activity, true);
      HtmlModeActivity.setMoved(this.holder.holder.activity, false);
      break;
    case 1:
      // A tap goes back in page history, or asks to exit when there is none; the release is
      // consumed, so the button's own click does not ask a second time.
      bool = true;
      if (!HtmlModeActivity.isMoved(this.holder.holder.activity))
      {
        if (this.holder.holder.activity.webView.canGoBack())
        {
          this.holder.holder.activity.webView.goBack();
          bool = true;
        }
        else
        {
          new AlertDialog.Builder(this.holder.holder.activity).setIcon(R.drawable.dialog_alert).setTitle(R.string.prompt).setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new ExitAppOnClickListener(this)).setNegativeButton(R.string.cancel, new StayOnClickListener(this)).show();
        }
      }
      else
      {
        HtmlModeActivity.setDragging(this.holder.holder.activity, false);
      }
      break;
    case 2:
      // The delta is measured from the last stored Y, which each accepted move resets.
      int i = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastY(this.holder.holder.activity);
      int j = paramView.getLeft();
      int k = HtmlModeActivity.getBottomBar(this.holder.holder.activity).getLeft();
      int m = i + paramView.getTop();
      int n = paramView.getRight();
      int i1 = HtmlModeActivity.getBottomBar(this.holder.holder.activity).getRight();
      int i2 = i + paramView.getBottom();
      if (HtmlModeActivity.isDragging(this.holder.holder.activity))
      {
        // Both edges shift by the same delta, so moves of 5 px or less are ignored and still count
        // as a tap.
        if ((Math.abs(m - paramView.getTop()) <= 5) && (Math.abs(i2 - paramView.getBottom()) <= 5))
          break;
        // Clamped to the screen with the height kept: top 100, bottom 160 dragged up 120 gives top
        // 0, bottom 60.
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
        paramView.layout(j, m, n, i2);
        // The bottom bar keeps its own left and right but takes the view's vertical span.
        HtmlModeActivity.getBottomBar(this.holder.holder.activity).layout(k, m, i1, i2);
        HtmlModeActivity.setLastY(this.holder.holder.activity, (int)paramMotionEvent.getRawY());
        HtmlModeActivity.setMoved(this.holder.holder.activity, true);
      }
    }
    return bool;
  }
}
