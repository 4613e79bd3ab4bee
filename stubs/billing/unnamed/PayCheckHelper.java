package unnamed;

import android.app.Activity;

/**
 * Stand-in for the bank-card payment plugin, an outside billing service that can't be had: it is not
 * there (-1), unless a test sets PayService.pays; then it takes the payment of the order info (0).
 */
public final class PayCheckHelper {
    public static int startPay(Activity activity, String spId, String provider, final String orderInfo, String mode) {
        if (!PayService.pays) {
            return -1;
        }
        new Thread(new Runnable() {
            public void run() {
                PayService.settle(orderInfo);
            }
        }).start();
        return 0;
    }
}
