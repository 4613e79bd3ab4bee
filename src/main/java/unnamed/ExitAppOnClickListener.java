package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client1821936.MyApplication;

final class ExitAppOnClickListener
  implements DialogInterface.OnClickListener
{
  private HtmlTouchListener owner;

  ExitAppOnClickListener(HtmlTouchListener paramHtmlTouchListener)
  {
    this.owner = paramHtmlTouchListener;
  }

  /**
   * Sets the result and runs the application's cleanup, then System.exit ends the process, so
   * nothing after it runs.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.holder.holder.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.closeAll();
    System.exit(0);
  }
}
