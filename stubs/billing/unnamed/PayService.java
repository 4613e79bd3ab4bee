package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.io.IOException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the wallet payment client, an outside billing service that can't be had. It takes no
 * payment: it answers "resultStatus={4000}" (not paid). Only a test may set {@link #pays}; then this
 * client and the other billing stand-ins tell the shop's server at the order's notify_url that it was
 * paid, and this one answers 9000 with the order info it paid.
 */
public final class PayService {
    /** Set by tests only. */
    public static boolean pays;

    public boolean pay(final String info, final Handler callback, final int what, Activity activity) {
        new Thread(new Runnable() {
            public void run() {
                String answer = pays && settle(info) ? "resultStatus={9000};memo={};result={" + info + "}"
                        : "resultStatus={4000};memo={not paid};result={}";
                callback.sendMessage(callback.obtainMessage(what, answer));
            }
        }).start();
        return true;
    }

    /** Tells the shop's server at the data's notify_url that the payment was taken. */
    public static boolean settle(String data) {
        Matcher notify = Pattern.compile("notify_url=\"([^\"]*)\"").matcher(data);
        try {
            if (notify.find()) {
                new URL(notify.group(1)).openStream().close();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
