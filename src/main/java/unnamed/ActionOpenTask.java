/*
 * Fetches a module page for an action off the main thread, then opens it. The constructor shows a
 * loading dialog at once. doInBackground loads the page into the shared result field; it catches
 * exceptions, so result stays null on failure. onPostExecute reads that field on the main thread
 * and does one of three things: starts BaseActivity with the page and action extras, builds a
 * ModulePageView inside the given container for a negative mode, or shows a failure message. The
 * dialog is dismissed on every path.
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
import cn.zhui.client1821936.view.ModulePageView;

public final class ActionOpenTask extends AsyncTask {
    private Context context;
    private ActionItem action;
    /**
     * 0 starts the page activity. 1 starts it for a result with request code 60234. A negative
     * value embeds the page in the container. Any other positive value builds the intent but
     * starts nothing.
     */
    private int mode;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private ModulePage result;
    /**
     * Appended to the action's parameter string when requesting the page.
     */
    private String suffix;

    public ActionOpenTask(Context context, ActionItem action, String suffix, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.suffix = suffix;
        // The dialog is shown during construction, so the task must be constructed on a thread
        // that can show dialogs.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    protected final Object doInBackground(Object[] params) {
        return fetchModulePage();
    }

    protected final void onPostExecute(Object page) {
        // Null means the request threw. A non-null page with an unsuccessful status shows the
        // server's message instead.
        if (result != null) {
            if (result.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ModulePage", result);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!action.keepHistory) {
                        // The page leaves no back-stack entry unless the action keeps history.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(this.intent);
                    }
                    else if (mode == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                }
                else {
                    ModulePageView pageView = new ModulePageView(context);
                    pageView.setLayoutParams(layoutParams);
                    // For a negative mode the context is cast to BaseActivity here, and to
                    // Activity on the message paths.
                    pageView.bind((BaseActivity)context, action, result);
                    container.addView(pageView);
                }
            }
            else {
                ActionLauncher.showMessage((Activity)context, result.status.message, result.status);
            }
        } else {
            ActionLauncher.showMessage((Activity)context, context.getString(R.string.request_failed), null);
        }
        progressDialog.dismiss();

        super.onPostExecute(page);
    }

    private ModulePage fetchModulePage() {
        try {
            // The suffix is joined as plain text. For example, actionParam "a=1" with suffix
            // "&p=2" sends "a=1&p=2".
            result = ApiClient.loadModulePage(context, action.pageUrl, action.actionParam + suffix);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
