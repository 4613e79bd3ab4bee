/*
 * Positive button of the exit prompt that the HTML touch listener shows. It sets RESULT_OK, has
 * the application close every activity it tracks, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client1821936.MyApplication;

final class ExitAppOnClickListener
  implements DialogInterface.OnClickListener
{
  private HtmlTouchListener owner;

  ExitAppOnClickListener(HtmlTouchListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.setup.loader.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.closeAll();
    System.exit(0);
  }
}
