/*
 * Builds the shared parts of request URLs: the server base, taken from the argument or the
 * server_url string resource, and a query suffix carrying the login string, the token and the app
 * version that callers append after their own parameters.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.R;

/**
 * The server's address (the string server_url) and the parameters every request carries.
 */
public final class AppConfig {
    /**
     * Extension of the server's pages; callers put it after the page name, giving for example
     * UserNameEdit.json.
     */
    public static String pageExt = "json";
    public static String loginString = "";

    /** The given base wins over the server_url setting when it is not empty. */
    public static String getBaseUrl(Context context, String base) {
        return base != null && base.length() > 0 ? base : context.getString(R.string.server_url);
    }

    public static String getCommonParams(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts with an ampersand, so it must follow a query that already has a question mark;
        // the version stays empty when the package lookup throws.
        return "&LoginStr=" + Uri.encode(loginString) + "&Token=" + Uri.encode(MyApplication.token) + "&AppVersion=" + version;
    }
}
