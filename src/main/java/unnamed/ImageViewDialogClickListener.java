package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.ImageViewDialogActivity;
import cn.zhui.client1821936.ImageViewerActivity;

public final class ImageViewDialogClickListener
  implements View.OnClickListener
{
  private ImageViewDialogActivity activity = null;

  public ImageViewDialogClickListener(ImageViewDialogActivity paramImageViewDialogActivity)
  {
    this.activity = paramImageViewDialogActivity;
  }

  /**
   * Opens the full viewer for the same source ID and finishes this dialog, so back does not return
   * to it.
   */
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, ImageViewerActivity.class);
    localIntent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
    this.activity.startActivity(localIntent);
    this.activity.finish();
  }
}
