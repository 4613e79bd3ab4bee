/*
 * Loads a page of shops in the background, then either opens a shop list screen or adds a shop
 * view inline. The constructor shows a loading dialog at once, doInBackground fetches through
 * fetchShops, and onPostExecute reads the result, starts an activity or fills the container, and
 * closes the dialog. The context must be an Activity for the dialogs and activity starts, and a
 * BaseActivity when the view is built inline.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.LayoutRelative;
import cn.zhui.client1821936.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends AsyncTask {
    private ActionItem actionItem;
    private int launchMode;
    private int page;
    private ArrayList districts;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams params;
    private Context context;
    private LoadingDialog progressDialog;
    private ShopListResult result;
    private Intent intent;
    
    public ShopListLoadTask(Context context, ActionItem actionItem, int launchMode, ArrayList districts, int page, InnerItem itemInfo, LayoutRelative container, RelativeLayout.LayoutParams params) {
        super();
        this.districts = new ArrayList();
        this.actionItem = actionItem;
        this.context = context;
        this.launchMode = launchMode;
        this.container = container;
        this.params = params;
        this.districts = districts;
        this.page = page;
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }
    
    /**
     * Fetches up to 10 shops for the first district's id, or for id 0 when the district list is
     * empty; with no network it shows the no-network dialog instead. The result stays null when
     * there is no network or the call throws, and onPostExecute treats null as a failed request.
     */
    private ShopListResult fetchShops() {
        try {
            if (AppUtil.isNetworkAvailable(this.context)) {
                if (this.districts.size() > 0) {
                    this.result = ApiClient.fetchShops(this.context, ((CityItem) this.districts.get(0)).id, "", this.page, 10);
                } else {
                    this.result = ApiClient.fetchShops(this.context, 0, "", this.page, 10);
                }
            } else {
                ActionLauncher.showDialog((Activity) this.context, this.context.getString(R.string.error_no_network), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
        return this.result;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.fetchShops();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ShopListResult shopResult = (ShopListResult) result;
        if (shopResult != null) {
            if (shopResult.status.success) {
                // A launch mode of 0 or more builds an intent carrying the result, the districts
                // and the action item's fields; a negative mode builds a WeShopAroundView in
                // place.
                if (this.launchMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ShopList", shopResult);
                    this.intent.putExtra("DistrictList", this.districts);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    // Mode 0 starts the screen plainly; mode 1 starts it for a result with request
                    // code 60234.
                    if (this.launchMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.launchMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    WeShopAroundView view = new WeShopAroundView(this.context);
                    view.setLayoutParams(this.params);
                    view.bind((BaseActivity) this.context, this.districts, this.actionItem, shopResult);
                    // The new view uses the layout params given to the constructor and is added to
                    // the given container.
                    this.container.addView(view);
                }
            } else {
                ActionLauncher.showDialog((Activity) this.context, shopResult.status.message, shopResult.status);
            }
        } else {
            ActionLauncher.showDialog((Activity) this.context, this.context.getString(R.string.request_failed), null);
        }
        // The loading dialog is dismissed on every path through this method, including failures.
        this.progressDialog.dismiss();
        super.onPostExecute(shopResult);
    }
}
