/*
 * Fetches a content page for an ActionItem off the UI thread, then either opens it in a new
 * BaseActivity or adds a matching view to a container in place. The constructor shows a loading
 * dialog at once. doInBackground runs loadContent, which picks the API call by showType and stores
 * the result in the response field. onPostExecute reads that field, shows an error dialog when the
 * fetch failed or the result was unsuccessful, and dismisses the loading dialog. The context must
 * be an Activity, because both the fetch and the result handling cast it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.LayoutRelative;
import cn.zhui.client1821936.view.CommodityDetailPageView;
import cn.zhui.client1821936.view.ContentShowView;
import cn.zhui.client1821936.view.PersonDetailPageView;
import cn.zhui.client1821936.view.WeiboDetailPageView;

public final class ContentLoadTask extends AsyncTask {
    private HtmlPageResponse response;
    private Context          context;
    private RelativeLayout.LayoutParams        layoutParams;
    private ActionItem       actionItem;
    private InnerItem    innerItem;
    private LayoutRelative    container;
    /**
     * Non-negative values open a new activity (0 plain, 1 for a result); negative values add a
     * view to container using layoutParams.
     */
    private int              openMode;
    private LoadingDialog    progressDialog;
    private Intent           intent;
    /**
     * This value is appended to the item's own actionParam when the request is built.
     */
    private String           actionParam;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadContent();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // result is the same object as the response field, because loadContent returns that field.
        // A null response, left by a failed fetch, shows the generic content error.
        if (this.response != null) {
            if (this.response.result.success) {
                // A non-negative open mode starts a new activity, otherwise the view is added in place
                if (openMode >= 0) {
                    // The fetched response and the item, with its ids and params, travel as intent
                    // extras to the new activity.
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", this.response);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // An item that doesn't keep history launches with NO_HISTORY, so the new
                    // activity leaves the back stack once the user moves away from it.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (this.openMode == 0) {
                        context.startActivity(intent);
                    } else if (this.openMode == 1) {
                        ((Activity) context).startActivityForResult(intent,
                                60234);
                    }
                } else {
                    // The view is chosen by showType: 301 gives the person view, 2 the commodity
                    // view and 3 the weibo view, while 0 and any other value give ContentShowView.
                    // Each view gets layoutParams and is initialised with the fetched response
                    // before it is added.
                    switch (actionItem.showType) {
                    case 0:
                        ContentShowView contentShowView = new ContentShowView(
                                this.context);
                        contentShowView.setLayoutParams(layoutParams);
                        contentShowView.init((BaseActivity) context,
                                actionItem, this.response);
                        container.addView(contentShowView);
                        break;
                    case 301:
                        PersonDetailPageView personView = new PersonDetailPageView(
                                this.context);
                        personView.setLayoutParams(layoutParams);
                        personView.init((BaseActivity) context,
                                actionItem, this.response);
                        container.addView(personView);
                        break;
                    case 2:
                        CommodityDetailPageView commodityView = new CommodityDetailPageView(
                                this.context);
                        commodityView.setLayoutParams(layoutParams);
                        commodityView.init((BaseActivity) context,
                                actionItem, this.response);
                        container.addView(commodityView);
                        break;
                    case 3:
                        WeiboDetailPageView weiboView = new WeiboDetailPageView(
                                this.context);
                        weiboView.setLayoutParams(layoutParams);
                        weiboView.init((BaseActivity) context,
                                actionItem, this.response);
                        container.addView(weiboView);
                        break;
                    default:
                        ContentShowView defaultView = new ContentShowView(
                                this.context);
                        defaultView.setLayoutParams(layoutParams);
                        defaultView.init((BaseActivity) context,
                                actionItem, this.response);
                        container.addView(defaultView);
                    }
                }
            } else {

                // An unsuccessful result shows its own message, and the result object is passed to
                // the dialog as well.
                ActionLauncher.showDialog((Activity) this.context,
                        this.response.result.message, this.response.result);
            }
        } else {
            ActionLauncher.showDialog((Activity) this.context,
                    this.context.getString(R.string.errorgetcontent), null);
        }
        // Every branch reaches this line, so the dialog opened in the constructor is always
        // closed.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    public ContentLoadTask(Context context, ActionItem actionItem,
            String actionParam, int openMode, InnerItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.actionParam = actionParam;
        // The dialog is shown during construction, so the task must be created on the UI thread.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    /**
     * Every request joins the item's actionParam with the extra actionParam. Any exception is
     * printed and swallowed, which leaves response null so that onPostExecute shows the generic
     * error.
     */
    private HtmlPageResponse loadContent() {

        try {
            switch (this.actionItem.showType) {
            // Commodity pages use getContentPage with an empty sourceId and 200 in the slot where
            // the default case passes its computed image size.
            case 2:
                response = ApiClient.getContentPage(this.context, this.actionItem.zid,
                        this.actionItem.actionId, "", this.actionItem.actionParam + this.actionParam,
                        1, 0, "", "", 200, this.actionItem, true);
                break;
            case 3:
            // Types 3 and 301 share the social page call.
            case 301:
                response = ApiClient.getSocialPage(this.context,
                        this.actionItem.zid, this.actionItem.actionId, "", this.actionItem.actionParam
                                + this.actionParam, 1, 0, "", "", 200,
                        this.actionItem, true);
                break;

            case 0:
            default:
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay()
                        .getMetrics(metrics);
                // The image size is the screen width less 40 px, e.g. 480 gives 440; a result of
                // exactly 0 falls back to 280.
                int imageSize = metrics.widthPixels - 40;
                if (imageSize == 0){
                    imageSize =   280;
                }
                SharedPreferences htmlPreferences = context
                        .getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
                // NoOptimize comes from the private "htmlshow" preferences, defaults to 0 and is
                // passed to the request unchanged.
                int noOptimize = htmlPreferences.getInt("NoOptimize", 0);
                response = ApiClient.getContentPage(this.context, this.actionItem.zid,
                        this.actionItem.actionId, this.actionItem.sourceId, this.actionItem.actionParam + this.actionParam,
                        1, noOptimize, "", "", imageSize, this.actionItem,
                        false);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
