package unnamed;

import android.content.Context;

/**
 * The server calls that the screens make.
 */
public final class ApiClient {
    /** The app's root actions, which main lists in its side menu. */
    public static ApiResult getRootActions(Context context) throws Exception {
        return new ApiResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/app/WsRootActions."
                + AppConfig.pageExt + "?" + AppConfig.getCommonParams(context), 0, true, false).optJSONObject("StatusInfo"));
    }
}
