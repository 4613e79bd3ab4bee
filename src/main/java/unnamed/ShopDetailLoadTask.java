/*
 * Loads a shop's detail by locId in an AsyncTask, then either opens the detail in BaseActivity or
 * adds a detail view to a given layout. The constructor creates and shows a loading dialog.
 * doInBackground fetches the wslocdetails page and wraps the reply in a ShopDetailResponse.
 * onPostExecute then runs on the UI thread, acts on that response and dismisses the dialog. A null
 * response, or one without shopDetail, shows a request-failed message instead.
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
import cn.zhui.client1821936.view.WeShopAroundDetailView;

/** 商家详情加载任务*/
public final class ShopDetailLoadTask extends AsyncTask<Object, Object, Object> {

	/**
	 * Loads the shop detail for locId off the UI thread. It then opens the detail in BaseActivity
	 * or embeds it in the given layout, depending on the launch mode.
	 */
	private Intent intent;
	/**
	 * This field also serves as loadDetail's return value. It stays null when there is no network
	 * or the request throws, and onPostExecute reports that null as a request failure.
	 */
	private ShopDetailResponse result;
	private LoadingDialog progressDialog;
	private ActionItem actionItem;
	private Context context;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams params;
	private int locId;
	private int launchMode;

	public ShopDetailLoadTask(Context context, ActionItem actionItem, int launchMode,
			int locId, InnerItem innerItem,LayoutRelative layout,RelativeLayout.LayoutParams params) {
		this.actionItem = actionItem;
		this.context = context;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.params = params;
		this.locId = locId;
		// The dialog appears as soon as the task is constructed, before execute is called.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	/** 加载详情 */
	private ShopDetailResponse loadDetail() {
		try {
			// 网络检查
			if (AppUtil.isNetworkAvailable(context)) {
				String url = AppConfig.getBaseUrl(context, "")
						+ "/weshop/shoploc/wslocdetails." + AppConfig.pageExt
						+ "?locId=" + locId + AppConfig.getCommonParams(context);
				result = new ShopDetailResponse(HttpClient.request(context, url, 0, true, false));
			} else {
				ActionLauncher.showMessage((Activity) context, context
						.getString(R.string.error_no_network), null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return result;

	}

	@Override
	protected void onPostExecute(Object result) {
		ShopDetailResponse response = (ShopDetailResponse) result;
		if (null != response && null != response.shopDetail) {

			// Mode 0 starts the detail activity and 1 starts it for a result with request code
			// 60234. Other non-negative values build the intent but start nothing. Negative values
			// embed a view into layout instead.
			if (launchMode >= 0) {

				ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...."
						+ actionItem.actionType);
				ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...."
						+ result);
				// The intent carries the shop detail, the action item, the action item's zid,
				// actionId, sourceId and actionParam as separate extras, and the inner item.
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("AroundShopDetail", response.shopDetail);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// When keepHistory is false, FLAG_ACTIVITY_NO_HISTORY keeps the detail screen out
				// of the back stack once the user leaves it.
				if (!actionItem.keepHistory) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				if (launchMode == 0) {
					context.startActivity(intent);
				} else if (launchMode == 1) {
					((Activity) context).startActivityForResult(intent,
							60234);
				}

			}else {
				// Negative launch modes build a WeShopAroundDetailView with the given layout
				// params and add it to layout, so both layout and params must be non-null in that
				// case.
				WeShopAroundDetailView detailView = new WeShopAroundDetailView(context);
				detailView.setLayoutParams(params);
				detailView
						.setData((BaseActivity)context, response.shopDetail);
				layout.addView(detailView);
				
			}

		} else {

			ActionLauncher.showMessage((Activity) context, context
					.getString(R.string.request_failed), null);
		}

		progressDialog.dismiss();
		super.onPostExecute(response);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadDetail();
	}

}
