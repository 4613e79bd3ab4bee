/*
 * Small stateless helpers shared by the screens: pixel conversion, login and network checks, price
 * formatting, a button factory and MD5 hashing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;

import java.math.BigInteger;
import java.security.MessageDigest;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.MyApplication;

public final class AppUtil {
    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dip at density 1.33 is
        // 13.3, plus 0.5 is 13.8, cast to 13.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isLoggedIn(BaseActivity activity) {
        // The answer comes only from the application-wide flag; the activity argument is not
        // consulted.
        return MyApplication.isLoggedIn;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** A price with two decimals. */
    public static String formatPrice(String price) {
        // Rounds to two places, so "3.456" gives "3.46"; a string that is not a number throws
        // NumberFormatException.
        return String.format("%.2f", Double.parseDouble(price));
    }

    public static Button button(Context context, int text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** The MD5 of the text, as 32 hex digits. */
    public static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // Signum 1 keeps the digest positive and %032x pads with leading zeros, so a hash whose
        // first byte is small still has 32 digits.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
