/*
 * Click handler that finishes the image viewer activity, which returns the user to the previous
 * screen in the task.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.ImageViewerActivity;

public final class ImageViewerFinishListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity = null;

  public ImageViewerFinishListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
