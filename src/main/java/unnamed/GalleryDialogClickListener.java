/*
 * Click handler for a list dialog built from an ApiResult, whose entries map onto the result's
 * actions followed by one reload entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client1821936.view.CListGalleryView;

public final class GalleryDialogClickListener
  implements DialogInterface.OnClickListener
{
  private CListGalleryView galleryView;
  private ApiResult result;
  private Context context;
  private CharSequence[] items;

  public GalleryDialogClickListener(CListGalleryView galleryView, ApiResult result, Context context, CharSequence[] items)
  {
    this.galleryView = galleryView;
    this.result = result;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // An index below the action count launches that action; the index just past them reruns the
    // load task, but only while the result is incomplete. With 2 actions, index 0 or 1 launches
    // and index 2 reloads.
    if (which < this.result.actions.size()) {
      ActionLauncher.launch(this.context, this.result.actions.get(which), null);
    } else if ((which == this.result.actions.size()) && (this.result.complete == false)) {
      new Thread(CListGalleryView.getLoadTask(this.galleryView)).start();
    }
  }
}
