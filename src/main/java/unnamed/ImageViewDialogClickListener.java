/*
 * Click handler that opens the image viewer for the dialog's source, passing the source id in the
 * SourceID extra. It then finishes the dialog activity, so pressing back does not return to the
 * dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.ImageViewDialogActivity;
import cn.zhui.client1821936.ImageViewerActivity;

public final class ImageViewDialogClickListener
  implements View.OnClickListener
{
  private ImageViewDialogActivity activity = null;

  public ImageViewDialogClickListener(ImageViewDialogActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
