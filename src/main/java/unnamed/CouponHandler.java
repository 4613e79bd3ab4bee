package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client1821936.MyCouponActivity;

public final class CouponHandler extends Handler
{
  private MyCouponActivity activity = null;

  public CouponHandler(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    // The accept and reject tasks send what 1 on success, and it triggers a refresh; other codes
    // are ignored here.
    if (paramMessage.what == 1)
      MyCouponActivity.refresh(this.activity);
    super.handleMessage(paramMessage);
  }
}
