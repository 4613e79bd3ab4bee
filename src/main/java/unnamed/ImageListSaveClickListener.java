/*
 * Click handler for the image list. It gives the viewer activity and the image URL that activity
 * holds now to ImageViewerSaveTask, which downloads and saves the picture off the main thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.ImageViewerActivity;

final class ImageListSaveClickListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;

  ImageListSaveClickListener(ImageListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    // Starts a new task for the viewer's current image URL on each click; the row position plays
    // no part.
    new ImageViewerSaveTask(this.adapter.activity, ImageViewerActivity.getImageUrl(this.adapter.activity)).execute();
  }
}
