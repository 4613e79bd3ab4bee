package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client1821936.ImageViewerActivity;

public final class ImageViewerFocusTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity = null;

  public ImageViewerFocusTouchListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  /**
   * Shows the controller on every touch and, on down or up, gives the view focus if it lacks it;
   * never consumes the event.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.controller.show();
    switch (paramMotionEvent.getAction())
    {
    case 0:
    case 1:
      if (!paramView.hasFocus())
        paramView.requestFocus();
      break;
    }
    return false;
  }
}
