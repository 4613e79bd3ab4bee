/*
 * Rejects one coupon. It builds the reject request from the base URL, the log id and the common
 * parameters. When the returned StatusInfo reports success, it sends message 1 to the activity's
 * handler, and the handler reloads the coupon list. On failure nothing is sent, and exceptions are
 * only printed.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client1821936.MyCouponActivity;

public final class CouponRejectTask
  implements Runnable
{
  private MyCouponActivity activity = null;
  private int logId = 0;

  public CouponRejectTask(MyCouponActivity activity, int logId)
  {
    this.activity = activity;
    this.logId = logId;
  }

  public final void run()
  {
    try
    {
      Context context = MyCouponActivity.getContext(this.activity);
      if (new ApiResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + this.logId + AppConfig.getCommonParams(context), 0, true, false).optJSONObject("StatusInfo")).success)
      {
        Message message = new Message();
        message.what = 1;
        MyCouponActivity.getHandler(this.activity).sendMessage(message);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
