/*
 * AsyncTask that loads the first page of an item's favorites list, then either opens it in a new
 * BaseActivity or embeds it inline. The constructor shows a loading dialog at once. doInBackground
 * builds the request URL from the action's parameters and parses the reply. onPostExecute opens or
 * embeds the list on success, shows an error dialog otherwise, and closes the loading dialog.
 * openMode picks the path: 0 starts the activity, 1 starts it for result with code 60234, and a
 * negative value adds a CListView to the container.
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
import cn.zhui.client1821936.view.CListView;

public final class FavListLoadTask extends AsyncTask
{ 
	private Context context;
	private ActionItem item;
	private int openMode;
	private LoadingDialog progressDialog;
	private ListInfo result;
	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private InnerItem innerItem;

	@Override
	protected final Object doInBackground (Object[] params)
	{
		// getList also stores the result in the field.
		result=getList();
		return result;
	}

	@Override
	protected final void onPostExecute(Object input)
	{
		ListInfo result=(ListInfo)input;

		// Null when the request threw, because getList then returns the field without having set
		// it.
		if(result!=null)
		{
			if( result.status.success )
			{
				// An openMode above 1 builds the intent but starts nothing.
				if (openMode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ListInfo", result);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);

					// With keepHistory false, the opened activity is not kept on the back stack.
					if (!item.keepHistory)
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					if (openMode == 0)
					{
						context.startActivity(intent);
					}
					else if (openMode == 1)
					{
						((Activity)context).startActivityForResult(intent, 60234);
					}

				}
				else
				{
					// Embed path: the list view is bound in place and added to the container with
					// the given layout parameters. This needs context to be a BaseActivity.
					CListView listView=new CListView(context);

					listView.setLayoutParams(layoutParams);
					listView.bind((BaseActivity)context, item, result);
					container.addView(listView);

				}
			}
			else
			{
				ActionLauncher.showDialog((Activity) context,
										   result.status.message,
										   result.status);
			}
		}
		else
		{
			ActionLauncher.showDialog((Activity) context,
											  context.getString(R.string.action_bad_response_text),
											  null);
		}

		progressDialog.dismiss();

		super.onPostExecute(input);
	}

	public FavListLoadTask(Context context,ActionItem item,int openMode,InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.item = item;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown during construction, so the task has to be created on the UI thread.
		progressDialog= LoadingDialog.create(context);
		progressDialog.show();
	}

	private ListInfo getList()
	{
		try
		{
			// For example, an actionParam of "a=1" gives the base URL plus
			// /weshop/item/WsItemFavList.<pageExt>?a=1&CurrentPage=1&PageSize=20, followed by the
			// common parameters. Only page 1 of size 20 is requested.
			String url = AppConfig.getBaseUrl(context, "") + "/weshop/item/WsItemFavList."
					+ AppConfig.pageExt + "?" +
					item.actionParam +
					"&CurrentPage=1" + "&PageSize=20" 
					+ AppConfig.getCommonParams(context);
			
			// Any failure in the request or in parsing is caught and printed, and result keeps its
			// earlier value.
			result = new ListInfo(HttpClient.request(context, url, 0, true, false));
		}
		catch (Exception e)
		{
			e.printStackTrace();			
			progressDialog.dismiss();
		}
		
		return result;
	}
}
