package unnamed;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

import cn.zhui.client1821936.BaseActivity;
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

    /** The user's cart, its goods grouped by supplier. */
    public static CartResult getCart(Context context) throws Exception {
        return new CartResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/cart/WsCartList."
                + AppConfig.pageExt + "?" + AppConfig.getCommonParams(context), 0, true, false));
    }

    /** The address of the image at the given size, which the server scales it to. */
    public static String getImageUrl(Context context, String url, int width, int height) {
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
    }

    public static String getImageUrl(Context context, String url, int size) {
        return getImageUrl(context, url, size, size);
    }

    public static FavoriteResult removeFavorite(BaseActivity activity, long itemId, long groupId) throws Exception {
        return new FavoriteResult(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/item/WsUserFavRemove."
                + AppConfig.pageExt + "?ItemId=" + itemId + "&gid=" + groupId + AppConfig.getCommonParams(activity), 0, true, false));
    }

    /** Posts a comment on the target, in reply to a comment and its writer where their ids are not 0. */
    public static SubmitResult submitComment(Context context, long targetId, String text, long replyId, long replyUserId,
            long topicId, String pictureIds, String params) throws Exception {
        return new SubmitResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentAdd."
                + AppConfig.pageExt + "?ItemId=" + targetId + "&Content=" + Uri.encode(text) + "&ReplyID=" + replyId
                + "&ReplyUID=" + replyUserId + "&TopicID=" + topicId + "&PicIDs=" + Uri.encode(pictureIds) + params
                + AppConfig.getCommonParams(context), 0, false, true));
    }

    public static CommentPage getItemComments(BaseActivity activity, String params, long page, int size) throws Exception {
        return fetchCommentPage(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/item/WsItemComments." + AppConfig.pageExt
                + "?" + params, (int) page, size);
    }

    /** The page of the comment list at this address. */
    public static CommentPage fetchCommentPage(Context context, String url, int page, int size) throws Exception {
        return new CommentPage(HttpClient.request(context, url + "&CurrentPage=" + page + "&PageSize=" + size
                + AppConfig.getCommonParams(context), 0, false, true));
    }

    public static ApiResult deleteComment(BaseActivity activity, long commentId) throws Exception {
        return new ApiResult(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/item/WsCommentDelete."
                + AppConfig.pageExt + "?CommentID=" + commentId + AppConfig.getCommonParams(activity), 0, false, true)
                .optJSONObject("StatusInfo"));
    }

    public static ImageResult getImage(Context context, String url) throws Exception {
        return new ImageResult(HttpClient.request(context, url + AppConfig.getCommonParams(context), 0, true, false));
    }
}
