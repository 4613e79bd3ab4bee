/*
 * Fetches a home page in the background while a loading dialog shows, then either opens it in a
 * new activity or inlines it as a personal-center view. The constructor shows the dialog at once,
 * so the task has to be executed afterwards for onPostExecute to dismiss it. The loaded result is
 * kept in a field, and onPostExecute branches on mode: 0 starts the activity, 1 starts it for a
 * result, and negative values add a view to the container.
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
import cn.zhui.client1821936.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask
{
    private Context context;
    /**
     * Values of 0 or above build an intent, but only 0 and 1 start an activity with it; negative
     * values build a view inside container.
     */
    private int mode;
    private Intent intent;
    private ActionItem request;
    private InnerItem extra;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private HomePageResult result;
    private LoadingDialog progress;

    @Override
    protected final Object doInBackground(Object params[])
    {
        return loadData();
    }

    @Override
    protected final void onPostExecute(Object loaded)
    {
        // A null result comes from loadData when the fetch threw or the client returned null, and
        // leads to the generic homepage message.
        if (result != null)
        {
            if (result.status.success)
            {
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HomePage", result);
                    intent.putExtra("ActionItem", request);
                    intent.putExtra("ZID", request.zid);
                    intent.putExtra("ActionID", request.actionId);
                    intent.putExtra("SourceID", request.sourceId);
                    intent.putExtra("ActionParam", request.actionParam);
                    intent.putExtra("InnerItem", extra);
                    // Without keepHistory the launched activity is not kept in the back stack.
                    if (!request.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                        ((Activity) context).startActivityForResult(intent, 60234);
                }
                else
                {
                    // For a negative mode, context must be a BaseActivity and container and
                    // layoutParams must be non-null.
                    WeShopPersonalCenterView view = new WeShopPersonalCenterView(context);
                    view.setLayoutParams(layoutParams);
                    view.setData((BaseActivity) context, request, result);
                    container.addView(view);
                }
            }
            else
            {
                ActionLauncher.showDialog((Activity) context, result.status.message, result.status);
            }
        }
        else
        {
            ActionLauncher.showDialog((Activity) context, context.getString(R.string.message_homepage_null), null);
        }
        progress.dismiss();
        super.onPostExecute(loaded);
    }

    public HomePageLoadTask(Context context, ActionItem request, int mode, InnerItem extra, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.request = request;
        this.mode = mode;
        this.extra = extra;
        this.container = container;
        this.layoutParams = layoutParams;
        progress = LoadingDialog.create(context);
        progress.show();
    }

    private HomePageResult loadData()
    {
        try
        {
            // Stored in the field so onPostExecute can read it; if the call throws, the field
            // stays null.
            result = ApiClient.getHomePage(context, request.actionParam, 1, 20);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            progress.dismiss();
        }
        return result;
    }
}
