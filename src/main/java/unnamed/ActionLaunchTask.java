/*
 * Fetches the user info off the main thread, then either starts BaseActivity with it or embeds a
 * WeShopUserInfoView, depending on launchMode. The constructor shows a loading dialog,
 * doInBackground calls loadUserInfo, and onPostExecute runs on the main thread, reads the result
 * and dismisses the dialog whatever happened. A null result shows the request_failed string; a
 * result whose status is not successful shows that status's message. The context must be an
 * Activity for the messages and for launchMode 1, and a BaseActivity for the embedded view.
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
import cn.zhui.client1821936.view.WeShopUserInfoView;

public final class ActionLaunchTask extends AsyncTask {
	private ActionItem item;
	private Context context;
	private LoadingDialog progressDialog;
	private UserInfoResult userInfo;
	private String plusParams;
	private InnerItem innerItem;
	/**
	 * 0 starts the activity and 1 starts it for a result; any negative value adds the view to
	 * container instead; other positive values build the intent but start nothing.
	 */
	private int launchMode;
	private Intent launchIntent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	public ActionLaunchTask(Context context, ActionItem item,
			String plusParams, int launchMode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;
		// The dialog shows as soon as the task is built and only onPostExecute dismisses it, so a
		// task that is never executed leaves it on screen.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadUserInfo();
	}

	private UserInfoResult loadUserInfo() {
		try {
			// An exception leaves userInfo null, and onPostExecute reports that as a failed
			// request.
			userInfo = ApiClient.fetchUserInfo(context);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return userInfo;
	}

	@Override
	protected final void onPostExecute(Object result) {
		UserInfoResult info = (UserInfoResult) result;
		if (info != null) {
			if (info.status.success) {
				// a negative launch mode embeds the user info view instead of starting an activity
				if (launchMode >= 0) {
					launchIntent = new Intent(context, BaseActivity.class);
					launchIntent.putExtra("UserInfo", userInfo);
					launchIntent.putExtra("PlusParams", plusParams);
					launchIntent.putExtra("ActionItem", item);
					launchIntent.putExtra("ZID", item.zid);
					launchIntent.putExtra("ActionID", item.actionId);
					launchIntent.putExtra("SourceID", item.sourceId);
					launchIntent.putExtra("ActionParam", item.actionParam);
					launchIntent.putExtra("InnerItem", innerItem);
					// Without keepHistory the launched activity is dropped from the back stack
					// once the user leaves it.
					if (!item.keepHistory) {
						launchIntent
								.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (launchMode == 0) {
						context.startActivity(launchIntent);
					} else if (launchMode == 1) {
						((Activity) context).startActivityForResult(
								launchIntent, 60234);
					}
				} else {
					WeShopUserInfoView userInfoView = new WeShopUserInfoView(
							context);
					userInfoView.setLayoutParams(layoutParams);
					userInfoView.setUserInfo((BaseActivity) context, userInfo,
							plusParams);
					container.addView(userInfoView);
				}
			} else {
				ActionLauncher.showMessage((Activity) context,
						info.status.message, info.status);
			}
		} else {
			ActionLauncher.showMessage(
					(Activity) context,
					context.getString(R.string.request_failed), null);
		}
		// Reached after every branch, so the dialog also closes when a failure message is shown.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
}
