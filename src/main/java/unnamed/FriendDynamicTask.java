/*
 * Fetches friend dynamics in the background via ApiClient.getFriendDynamics(context, 1, 20),
 * behind a loading dialog, then acts on the UI thread. target chooses what happens: 0 starts
 * BaseActivity, 1 starts it for result with code 60234, a negative value adds a
 * WeShopFriendDynamicView to the container, and other positive values do nothing. A null result or
 * a failed status shows a dialog instead.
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
import cn.zhui.client1821936.view.WeShopFriendDynamicView;

public final class FriendDynamicTask extends AsyncTask
{
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem action;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	private FriendDynamicPage result;
	private Intent intent;
	private int target;
	
	protected final Object doInBackground(Object[] params)
	{
		return fetchFriendDynamics();
	}

	protected final void onPostExecute(Object result)
	{
		// The field is checked, not the parameter. The field stays null when the fetch threw.
		if (this.result == null)
			ActionLauncher.showDialog((Activity)context, context.getString(R.string.request_failed), null);
		else 
		{
			if (this.result.status.success)
			{
				if (target >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("FriendDynamicList", this.result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the started activity isn't kept in the back stack.
					if (!action.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (target == 0)
						context.startActivity(intent);
					else if (target == 1)
						((Activity)context).startActivityForResult(intent, 60234);
				}
				else 
				{
					WeShopFriendDynamicView view = new WeShopFriendDynamicView(context);
					view.setLayoutParams(layoutParams);	
					view.setData((BaseActivity) context, this.result);
					container.addView(view);
				}
			}
			else 
			{
				// The server's own status message and status object go to the dialog.
				ActionLauncher.showDialog((Activity)context, this.result.status.message, this.result.status);
			}
		}
		// Reached on every outcome, so the dialog closes after success, failure and a null result.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public FriendDynamicTask(Context context, ActionItem action, int target, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super();
		this.context = context;
		this.action = action;
		this.target = target;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown at construction rather than in onPreExecute, so it is up even before
		// execute is called.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}
	
	private FriendDynamicPage fetchFriendDynamics()
	{
		try
		{
			// Any exception leaves result null, which onPostExecute reports as request_failed.
			result = ApiClient.getFriendDynamics(context, 1, 20);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return result;
	}
}
