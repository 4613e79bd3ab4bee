package unnamed;

import android.view.View;

import cn.zhui.client1821936.ImageViewerActivity;

final class ImageListItemClickListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;

  ImageListItemClickListener(ImageListAdapter paramImageListAdapter)
  {
    this.adapter = paramImageListAdapter;
  }

  public final void onClick(View paramView)
  {
    // Starts a new task for the viewer's current image URL on each click; the row position plays
    // no part.
    new ImageAcceptTask(this.adapter.activity, ImageViewerActivity.getImageUrl(this.adapter.activity)).execute();
  }
}
