/*
 * Click handler that closes the image viewer's controller without finishing the activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.ImageViewerActivity;

public final class ImageViewerCloseListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity = null;

  public ImageViewerCloseListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.controller.close();
  }
}
