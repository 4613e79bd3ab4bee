/*
 * Click handler for a dialog button: it dismisses the dialog first and then asks the activity to
 * load its coupons again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client1821936.MyCouponActivity;

public final class CouponDialogDismissListener
  implements View.OnClickListener
{
  private MyCouponActivity activity = null;
  private Dialog dialog = null;

  public CouponDialogDismissListener(MyCouponActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    this.dialog.dismiss();
    MyCouponActivity.loadCoupons(this.activity);
  }
}
