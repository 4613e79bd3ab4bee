package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client1821936.MyCouponActivity;

public final class CouponAcceptTask
  implements Runnable
{
  private MyCouponActivity activity = null;
  private int logId = 0;

  public CouponAcceptTask(MyCouponActivity paramMyCouponActivity, int paramInt)
  {
    this.activity = paramMyCouponActivity;
    this.logId = paramInt;
  }

  /**
   * Does the network request, then posts what 1 to the activity's handler rather than refreshing
   * directly.
   */
  public final void run()
  {
    try
    {
      Context localContext = MyCouponActivity.getContext(this.activity);
      int i = this.logId;
      // Only a successful StatusInfo triggers the refresh; a failed status or an exception leaves
      // the screen as it is.
      if (new ApiResult(HttpClient.request(localContext, AppConfig.getBaseUrl(localContext, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + i + AppConfig.getCommonParams(localContext), 0, true, false).optJSONObject("StatusInfo")).success)
      {
        Message localMessage = new Message();
        localMessage.what = 1;
        MyCouponActivity.getHandler(this.activity).sendMessage(localMessage);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
