package unnamed;

import android.content.Context;

import org.json.JSONObject;

import cn.zhui.client1821936.MyApplication;

/**
 * The server calls that the screens make.
 */
public final class ApiClient {
    /** The app's root actions, which main lists in its side menu, and the sources of the login links. */
    public static ApiResult getRootActions(Context context) throws Exception {
        JSONObject response = HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/app/WsRootActions."
                + AppConfig.pageExt + "?" + AppConfig.getCommonParams(context), 0, true, false);
        MyApplication.firstSourceId = response.optString("FirstSourceID");
        MyApplication.secondSourceId = response.optString("SecondSourceID");
        return new ApiResult(response.optJSONObject("StatusInfo"));
    }

    /** The address of the image at the given size, which the server scales it to. */
    public static String getImageUrl(Context context, String url, int width, int height) {
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
    }

    public static String getImageUrl(Context context, String url, int size) {
        return getImageUrl(context, url, size, size);
    }
}
