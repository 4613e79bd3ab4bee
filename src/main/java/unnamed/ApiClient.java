/*
 * Builds each request address from AppConfig.getBaseUrl, a path under /weshop, AppConfig.pageExt
 * and a query, ends it with AppConfig.getCommonParams, sends it through HttpClient and wraps the
 * JSON answer in a result type. Free-text values go through Uri.encode; ids and numbers are added
 * as they are. Every call throws whatever HttpClient throws. The helpers near the end wrap Log,
 * dialogs and routing of page links.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.R;

/**
 * The server calls that the screens make.
 */
public final class ApiClient {
    /** The app's root actions, which main lists in its side menu, and the sources of the login links. */
    public static ApiResult getRootActions(Context context) throws Exception {
        // Besides the status, the answer sets MyApplication's first and second source ids;
        // optString makes them empty strings when the keys are absent.
        JSONObject response = HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/app/WsRootActions."
                + AppConfig.pageExt + "?" + AppConfig.getCommonParams(context), 0, true, false);
        MyApplication.firstSourceId = response.optString("FirstSourceID");
        MyApplication.secondSourceId = response.optString("SecondSourceID");
        return new ApiResult(response.optJSONObject("StatusInfo"));
    }

    /** Saves the changes to one of the user's receiver addresses. */
    public static ApiResult modifyReceiverAddress(Context context, ReceiverAddress address) throws Exception {
        // Postcode, address, receiver name and mobile number are URL-encoded; the region ids and
        // isDefault go in as they are. Only StatusInfo is read, so a missing node gives
        // ApiResult's defaults.
        return new ApiResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverModify."
                + AppConfig.pageExt + "?ID=" + address.id + "&Province=" + address.provinceId + "&City=" + address.cityId + "&District=" + address.districtId
                + "&postCode=" + Uri.encode(address.postCode) + "&address=" + Uri.encode(address.address) + "&receiverName=" + Uri.encode(address.receiverName)
                + "&mobileNumber=" + Uri.encode(address.mobileNumber) + "&IsDefault=" + address.isDefault + AppConfig.getCommonParams(context),
                0, true, false).optJSONObject("StatusInfo"));
    }

    /** The regions under the region of this id; those under 1 are the provinces. */
    public static CityListResponse getCityList(Context context, int parentId) throws Exception {
        return new CityListResponse(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsRegionList."
                + AppConfig.pageExt + "?ParentID=" + parentId + AppConfig.getCommonParams(context), 0, true, false));
    }

    /** The user's cart, its goods grouped by supplier. */
    public static CartResult getCart(Context context) throws Exception {
        return new CartResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/cart/WsCartList."
                + AppConfig.pageExt + "?" + AppConfig.getCommonParams(context), 0, true, false));
    }

    /** The logged-in user's name, picture and homepage section, which the user center shows. */
    public static UserInfoResult fetchUserInfo(Context context) throws Exception {
        return new UserInfoResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsUserInfo."
                + AppConfig.pageExt + "?" + AppConfig.getCommonParams(context), 0, true, false));
    }

    /**
     * Makes the same single request as fetchUserInfo and only wraps its result.
     */
    public static ShopHomeResponse loadShopHome(Context context) throws Exception {
        return new ShopHomeResponse(fetchUserInfo(context));
    }

    /** A page of a user's homepage: "&hpUid=" in the parameters names the user, the reader without it. */
    public static HomePageResult getHomePage(Context context, String params, int page, int size) throws Exception {
        // Example: params "&hpUid=5", page 2 and size 10 give
        // "WsHomePage.<ext>?&hpUid=5&CurrentPage=2&PageSize=10", followed by the common params.
        return new HomePageResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsHomePage."
                + AppConfig.pageExt + "?" + params + "&CurrentPage=" + page + "&PageSize=" + size + AppConfig.getCommonParams(context),
                0, true, false));
    }

    /** Follows the user of this id. */
    public static ImageResult addFollow(Context context, long userId) throws Exception {
        // Goes through getImage, which adds the common params and wraps the answer as an
        // ImageResult; the id goes in unencoded.
        return getImage(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsUserFollow." + AppConfig.pageExt + "?hpUid=" + userId);
    }

    /**
     * Undoes addFollow with a request of the same shape.
     */
    public static ImageResult removeFollow(Context context, long userId) throws Exception {
        return getImage(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsUserFollowRemove." + AppConfig.pageExt + "?hpUid=" + userId);
    }

    /** The detail of the user's order of this id. */
    public static OrderDetail fetchOrderDetail(BaseActivity activity, String id) throws Exception {
        // The order id is URL-encoded. This and the other order, comment and page calls pass
        // false, true as request's last two arguments, where the app and address calls pass true,
        // false.
        return new OrderDetail(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderDetail."
                + AppConfig.pageExt + "?OrderID=" + Uri.encode(id) + AppConfig.getCommonParams(activity), 0, false, true));
    }

    /** The logistics records of the order that the parameters name, newest first. */
    public static LogisticResult queryLogistic(Context context, String params) throws Exception {
        // params follows "?" unchanged and is not encoded, so the caller must encode its values.
        return new LogisticResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderLogistic."
                + AppConfig.pageExt + "?" + params + AppConfig.getCommonParams(context), 0, false, true));
    }

    /** The pop-up ad that web pages show before they load, or null when there is none. */
    public static AdConfig getAdConfig(Context context) throws Exception {
        // Only the Adv node is read. A response without it gives null rather than an empty
        // AdConfig, so callers must check for null.
        JSONObject adv = HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/app/WsAdvPopup."
                + AppConfig.pageExt + "?" + AppConfig.getCommonParams(context), 0, true, false).optJSONObject("Adv");
        return adv == null ? null : new AdConfig(adv);
    }

    /** The page and controls of the HTML mode. */
    public static HtmlModeConfig getHtmlMode(Context context) throws Exception {
        return new HtmlModeConfig(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/app/WsHtmlMode."
                + AppConfig.pageExt + "?" + AppConfig.getCommonParams(context), 0, true, false));
    }

    /** The address of the image at the given size, which the server scales it to. */
    public static String getImageUrl(Context context, String url, int width, int height) {
        // Example: "a.jpg" with 100 and 80 gives "a.jpg?w=100&h=80"; "a.jpg?x=1" gives
        // "a.jpg?x=1&w=100&h=80".
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
    }

    /**
     * Asks for a square: size is used for both width and height.
     */
    public static String getImageUrl(Context context, String url, int size) {
        return getImageUrl(context, url, size, size);
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    /**
     * Both ids go in unencoded, as ItemId and gid.
     */
    public static FavoriteResult removeFavorite(BaseActivity activity, long itemId, long groupId) throws Exception {
        return new FavoriteResult(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/item/WsUserFavRemove."
                + AppConfig.pageExt + "?ItemId=" + itemId + "&gid=" + groupId + AppConfig.getCommonParams(activity), 0, true, false));
    }

    /** Posts a comment on the target, in reply to a comment and its writer where their ids are not 0. */
    public static SubmitResult submitComment(Context context, long targetId, String text, long replyId, long replyUserId,
            long topicId, String pictureIds, String params) throws Exception {
        // Ids of 0 are sent as they are, for example ReplyID=0. Text and picture ids are
        // URL-encoded; params is appended raw right after PicIDs, so it must be empty or start
        // with "&".
        return new SubmitResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentAdd."
                + AppConfig.pageExt + "?ItemId=" + targetId + "&Content=" + Uri.encode(text) + "&ReplyID=" + replyId
                + "&ReplyUID=" + replyUserId + "&TopicID=" + topicId + "&PicIDs=" + Uri.encode(pictureIds) + params
                + AppConfig.getCommonParams(context), 0, false, true));
    }

    /** Uploads a picture for a comment; the server stores it and answers its id. */
    public static UploadResult uploadPicture(Context context, java.io.InputStream picture) throws Exception {
        // Sends the picture stream with HttpClient.post rather than request; the stored picture's
        // id comes back in the UploadResult.
        return new UploadResult(HttpClient.post(context, AppConfig.getBaseUrl(context, "") + "/weshop/item/WsPicUpload."
                + AppConfig.pageExt + "?" + AppConfig.getCommonParams(context), picture));
    }

    public static CommentPage getItemComments(BaseActivity activity, String params, long page, int size) throws Exception {
        // page is cast to int before it is passed on. params follows "?" as given, and
        // fetchCommentPage adds the paging and the common params.
        return fetchCommentPage(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/item/WsItemComments." + AppConfig.pageExt
                + "?" + params, (int) page, size);
    }

    /** The page of the comment list at this address. */
    public static CommentPage fetchCommentPage(Context context, String url, int page, int size) throws Exception {
        // url must already hold a query, since paging is added with "&". Example: "...?ItemId=3"
        // with page 1 and size 20 ends in "?ItemId=3&CurrentPage=1&PageSize=20".
        return new CommentPage(HttpClient.request(context, url + "&CurrentPage=" + page + "&PageSize=" + size
                + AppConfig.getCommonParams(context), 0, false, true));
    }

    public static ApiResult deleteComment(BaseActivity activity, long commentId) throws Exception {
        // Only StatusInfo is read, so the result gives just success and the message.
        return new ApiResult(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/item/WsCommentDelete."
                + AppConfig.pageExt + "?CommentID=" + commentId + AppConfig.getCommonParams(activity), 0, false, true)
                .optJSONObject("StatusInfo"));
    }

    public static ImageResult getImage(Context context, String url) throws Exception {
        // url must already end in a query that the common params can follow.
        return new ImageResult(HttpClient.request(context, url + AppConfig.getCommonParams(context), 0, true, false));
    }

    /** The module page at this path of the server, for these parameters. */
    public static ModulePage loadModulePage(Context context, String pageUrl, String params) throws Exception {
        // pageUrl is a path under the base address, such as the module page that handleUrl builds;
        // params follows "?" unchanged.
        return new ModulePage(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + pageUrl + "?" + params
                + AppConfig.getCommonParams(context), 0, false, true));
    }

    /**
     * Where a page's link leads: web addresses load in the page; "actiongroup:N" names an action
     * group, and "actionitems:N" opens that group's module page.
     */
    public static UrlResult handleUrl(Activity activity, String url) {
        // handled is set only for http and https links, and type only for actiongroup links. Any
        // other link comes back with handled false and no type.
        UrlResult result = new UrlResult();
        result.handled = url.startsWith("http:") || url.startsWith("https:");
        if (url.startsWith("actiongroup:")) {
            result.type = ResultType.ACTIONGROUP;
            // Both prefixes are 12 characters long, so substring(12) keeps what follows the colon:
            // "actiongroup:42" gives value "42".
            result.value = url.substring(12);
        } else if (url.startsWith("actionitems:")) {
            // load turns type 200170 into an ActionOpenTask. For "actionitems:7", actionParam
            // becomes "&PageID=7", the page is launched here, and the result keeps handled false
            // with no type.
            ActionItem group = new ActionItem();
            group.actionType = 200170;
            group.pageUrl = "/weshop/app/WsModulePage." + AppConfig.pageExt;
            group.actionParam = "&PageID=" + url.substring(12);
            ActionLauncher.launch(activity, group, null);
        }
        return result;
    }

    public static Dialog showProgress(Activity activity, String title, String message, boolean cancelable) {
        // The dialog is indeterminate; cancelable decides whether Back dismisses it.
        return ProgressDialog.show(activity, title, message, true, cancelable);
    }

    public static void showAlert(Activity activity, String title, String message, int icon) {
        // The single OK button has a null listener, so a press just closes the dialog.
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** A page of the list at the action's page address, filtered by its picked picture and the given parameters. */
    public static GalleryData fetchList(Context context, ActionItem item, String keyword, int page, int cacheSeconds, String params)
            throws Exception {
        // Only here does the third request argument carry cacheSeconds; other calls pass 0.
        // Example: pageUrl "/p.ext", actionParam "&A=1", filterId 2, page 3 and empty params give
        // "/p.ext?&A=1&FilterID=2&CurrentPage=3".
        return new GalleryData(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + item.pageUrl + "?" + item.actionParam
                + "&FilterID=" + item.filterId + "&CurrentPage=" + page + params + AppConfig.getCommonParams(context),
                cacheSeconds, false, true));
    }

    /** A page of the shops near the user in the district of this id (in all where it is 0) whose names hold the keyword. */
    public static ShopListResult fetchShops(Context context, int districtId, String keyword, int page, int size) throws Exception {
        // A districtId of 0 is sent as DistrictID=0, and the keyword is URL-encoded.
        return new ShopListResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/shoploc/wsloclist."
                + AppConfig.pageExt + "?DistrictID=" + districtId + "&Keyword=" + Uri.encode(keyword) + "&CurrentPage=" + page
                + "&PageSize=" + size + AppConfig.getCommonParams(context), 0, false, true));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    /** A content page of an action, its pictures fit to the width; native asks for its data as well as its html. */
    public static HtmlPageResponse getContentPage(Context context, int zid, int actionId, String sourceId, String params, int page,
            int noOptimize, String keyword, String sort, int width, ActionItem item, boolean isNative) throws Exception {
        // Differs from getSocialPage only in the call name passed to contentPage.
        return contentPage(context, "WsContentPage", zid, actionId, sourceId, params, page, noOptimize, width, isNative);
    }

    /** The social page of an action: a post or a person, as getContentPage asks for a content page. */
    public static HtmlPageResponse getSocialPage(Context context, int zid, int actionId, String sourceId, String params, int page,
            int noOptimize, String keyword, String sort, int width, ActionItem item, boolean isNative) throws Exception {
        return contentPage(context, "WsSocialPage", zid, actionId, sourceId, params, page, noOptimize, width, isNative);
    }

    /** A page of the comments on the post, or of the replies to the comment, of this id; five a page. */
    public static WeiboListResult fetchWeiboList(BaseActivity activity, String weiboId, int page, boolean useCache) throws Exception {
        // useCache sets the fourth request argument, and its opposite the fifth.
        return new WeiboListResult(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/app/WsWeiboList."
                + AppConfig.pageExt + "?WeiboID=" + weiboId + "&CurrentPage=" + page + "&PageSize=5" + AppConfig.getCommonParams(activity),
                0, useCache, !useCache));
    }

    /** A page of the posts and products that the reader's friends shared. */
    public static FriendDynamicPage getFriendDynamics(Context context, int page, int size) throws Exception {
        return new FriendDynamicPage(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsFriendDynamics."
                + AppConfig.pageExt + "?CurrentPage=" + page + "&PageSize=" + size + AppConfig.getCommonParams(context), 0, false, true));
    }

    /**
     * Example: zid 3, actionId 4, sourceId "a b", empty params, page 1, noOptimize 0, width 720
     * and isNative true give
     * "?ZID=3&ActionID=4&SourceID=a%20b&CurrentPage=1&NoOptimize=0&Width=720&Native=1". params is
     * appended raw, so it must be empty or start with "&".
     */
    private static HtmlPageResponse contentPage(Context context, String call, int zid, int actionId, String sourceId, String params,
            int page, int noOptimize, int width, boolean isNative) throws Exception {
        return new HtmlPageResponse(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/app/" + call + "."
                + AppConfig.pageExt + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + Uri.encode(sourceId) + params
                + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&Width=" + width + "&Native=" + (isNative ? 1 : 0)
                + AppConfig.getCommonParams(context), 0, false, true));
    }
}
