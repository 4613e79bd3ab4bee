package unnamed;

import android.content.Context;

import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.R;

/**
 * The server's address (the string server_url) and the parameters every request carries.
 */
public final class AppConfig {
    public static String pageExt = "json";
    public static String loginString = "";

    /** The given base wins over the server_url setting when it is not empty. */
    public static String getBaseUrl(Context context, String base) {
        return base != null && base.length() > 0 ? base : context.getString(R.string.server_url);
    }

    public static String getCommonParams(Context context) {
        return "&LoginStr=" + android.net.Uri.encode(loginString) + "&Token=" + android.net.Uri.encode(MyApplication.token)
                + "&AppVersion=1.0";
    }
}
