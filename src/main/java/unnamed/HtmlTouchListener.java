/*
 * Touch listener that moves the view vertically together with the bottom bar, or treats a release
 * without movement as a tap. A tap goes back in the WebView or shows the exit prompt. It stores
 * its drag state through the same activity setters that the panel listener uses: last raw Y, moved
 * and dragging. A press resets that state.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client1821936.HtmlModeActivity;
import cn.zhui.client1821936.R;

final class HtmlTouchListener
  implements View.OnTouchListener
{
  /**
   * Package-visible so the exit and stay dialog listeners can reach the activity through it.
   */
  final HtmlModeSetup setup;

  HtmlTouchListener(HtmlModeSetup setup)
  {
    this.setup = setup;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    boolean consumed = false;
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setLastY(this.setup.loader.activity, (int)event.getRawY());
      HtmlModeActivity.setDragging(this.setup.loader.activity, true);
      HtmlModeActivity.setMoved(this.setup.loader.activity, false);
      break;
    case MotionEvent.ACTION_UP:
      // A tap goes back in page history, or asks to exit when there is none; the release is
      // consumed, so the button's own click does not ask a second time.
      consumed = true;
      if (!HtmlModeActivity.isMoved(this.setup.loader.activity))
      {
        if (this.setup.loader.activity.webView.canGoBack())
        {
          this.setup.loader.activity.webView.goBack();
          consumed = true;
        }
        else
        {
          new AlertDialog.Builder(this.setup.loader.activity).setIcon(R.drawable.dialog_alert).setTitle(R.string.prompt).setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new ExitAppOnClickListener(this)).setNegativeButton(R.string.cancel, new StayOnClickListener(this)).show();
        }
      }
      else
      {
        // After a real drag, clearing dragging stops later moves from shifting the view until the
        // next press.
        HtmlModeActivity.setDragging(this.setup.loader.activity, false);
      }
      break;
    case MotionEvent.ACTION_MOVE:
      // dy is the distance since the last applied move. For example, lastY 500 and raw Y 470 give
      // dy -30, which moves the view up by 30.
      int dy = (int)event.getRawY() - HtmlModeActivity.getLastY(this.setup.loader.activity);
      int left = view.getLeft();
      int barLeft = HtmlModeActivity.getBottomBar(this.setup.loader.activity).getLeft();
      int top = dy + view.getTop();
      int right = view.getRight();
      int barRight = HtmlModeActivity.getBottomBar(this.setup.loader.activity).getRight();
      int bottom = dy + view.getBottom();
      if (HtmlModeActivity.isDragging(this.setup.loader.activity))
      {
        // Steps of 5 pixels or less are ignored and lastY keeps its value, so jitter adds up and
        // does not set the moved flag by itself.
        if ((Math.abs(top - view.getTop()) <= 5) && (Math.abs(bottom - view.getBottom()) <= 5))
          break;
        // The clamps hold the view inside the screen and keep its height. For example, top -20
        // with height 120 becomes 0 to 120.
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
        HtmlModeActivity.getBottomBar(this.setup.loader.activity).layout(barLeft, top, barRight, bottom);
        HtmlModeActivity.setLastY(this.setup.loader.activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(this.setup.loader.activity, true);
      }
    }
    return consumed;
  }
}
