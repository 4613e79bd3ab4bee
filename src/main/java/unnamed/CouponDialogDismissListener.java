package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client1821936.MyCouponActivity;

public final class CouponDialogDismissListener
  implements View.OnClickListener
{
  private MyCouponActivity activity = null;
  private Dialog dialog = null;

  public CouponDialogDismissListener(MyCouponActivity paramMyCouponActivity, Dialog paramDialog)
  {
    this.activity = paramMyCouponActivity;
    this.dialog = paramDialog;
  }

  /**
   * Dismisses the dialog first, then refreshes the activity; the refresh runs on every click.
   */
  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    MyCouponActivity.refresh(this.activity);
  }
}
