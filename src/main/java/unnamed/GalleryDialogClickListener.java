package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client1821936.view.CListGalleryView;

/**
 * Click handler for a result dialog. An index below the action count launches that action; the
 * index just after the actions retries the load unless noRetry is set.
 */
public final class GalleryDialogClickListener
  implements DialogInterface.OnClickListener
{
  private CListGalleryView galleryView;
  private ApiResult pageData;
  private Context context;
  private CharSequence[] items;

  public GalleryDialogClickListener(CListGalleryView galleryView, ApiResult pageData, Context context, CharSequence[] items)
  {
    this.galleryView = galleryView;
    this.pageData = pageData;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (which < this.pageData.actions.size()) {
      ActionLauncher.launch(this.context, (ActionItem)this.pageData.actions.get(which), null);
    } else if ((which == this.pageData.actions.size()) && (this.pageData.complete == false)) {
      Thread mThread = new Thread(CListGalleryView.getLoadTask(this.galleryView));
      mThread.start();
    } else {
      CharSequence[] items = this.items;
    }
  }
}
