/*
 * Handles messages on the handler's thread. Message 1, which the accept and reject tasks send,
 * reloads the activity's coupons. Every message then goes on to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client1821936.MyCouponActivity;

public final class CouponHandler extends Handler
{
  private MyCouponActivity activity = null;

  public CouponHandler(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message message)
  {
    if (message.what == 1)
      MyCouponActivity.loadCoupons(this.activity);
    super.handleMessage(message);
  }
}
