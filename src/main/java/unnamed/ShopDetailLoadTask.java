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
	 * or embeds it in the given layout, depending on model.
	 */
	private Intent intent;
	private ShopDetailResponse result;
	private LoadingDialog pd;
	private ActionItem aItem;
	private Context context;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams params;
	private int locId;
	private int model;

	public ShopDetailLoadTask(Context context, ActionItem aItem, int model,
			int locId, InnerItem innerItemInfo,LayoutRelative relativeLayout,RelativeLayout.LayoutParams rlp) {
		this.aItem = aItem;
		this.context = context;
		this.model = model;
		this.innerItem = innerItemInfo;
		this.layout = relativeLayout;
		this.params = rlp;
		this.locId = locId;
		// The loading dialog is shown in the constructor, so the task must be created on the UI
		// thread. onPostExecute dismisses it.
		pd = LoadingDialog.create(context);
		pd.show();
	}

	/** 加载详情 */
	private ShopDetailResponse loadDetail() {
		try {
			// 网络检查
			if (AppUtil.isNetworkAvailable(context)) {
				// Example: server base + "/weshop/shoploc/wslocdetails." + page extension +
				// "?locId=12" + common params.
				String url = AppConfig.getBaseUrl(context, "")
						+ "/weshop/shoploc/wslocdetails." + AppConfig.pageExt
						+ "?locId=" + locId + AppConfig.getCommonParams(context);
				result = new ShopDetailResponse(HttpClient.request(context, url, 0, true, false));
			} else {
				ActionLauncher.showMessage(((Activity) context), context
						.getString(R.string.error_no_network), null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			pd.dismiss();
		}
		// Null when offline or when the request throws. onPostExecute then shows the
		// server-unconnected message.
		return result;

	}

	@Override
	protected void onPostExecute(Object shopDetail) {
		ShopDetailResponse resultData = (ShopDetailResponse) shopDetail;
		// Both the response and its shopDetail must be present before anything is opened or
		// embedded.
		if (null != resultData && null != resultData.shopDetail) {

			// model 0 starts the detail activity and 1 starts it for a result with request code
			// 60234. Other non-negative values build the intent but start nothing. Negative values
			// embed a view into layout instead.
			if (model >= 0) {

				ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...."
						+ aItem.actionType);
				ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...."
						+ shopDetail);
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("AroundShopDetail", resultData.shopDetail);
				intent.putExtra("ActionItem", aItem);
				intent.putExtra("ZID", aItem.zid);
				intent.putExtra("ActionID", aItem.actionId);
				intent.putExtra("SourceID", aItem.sourceId);
				intent.putExtra("ActionParam", aItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// Without keepHistory the detail activity gets FLAG_ACTIVITY_NO_HISTORY and is not
				// kept on the back stack.
				if (!aItem.keepHistory) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				if (model == 0) {
					context.startActivity(intent);
				} else if (model == 1) {
					((Activity) context).startActivityForResult(intent,
							60234);
				}

			}else {
				// Only this branch uses layout and params, and it requires the context to be a
				// BaseActivity.
				WeShopAroundDetailView aroundDetailItemView = new WeShopAroundDetailView(
						context

				);
				aroundDetailItemView.setLayoutParams(params);
				aroundDetailItemView
						.setData((BaseActivity)context, resultData.shopDetail);
				layout.addView(aroundDetailItemView);
				
			}

		} else {

			ActionLauncher.showMessage(((Activity) context), context
					.getString(R.string.request_failed), null);
		}

		pd.dismiss();
		super.onPostExecute(resultData);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadDetail();
	}

}
