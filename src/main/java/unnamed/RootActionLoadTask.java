/*
 * Loads the root actions through ApiClient in the background and then, on the UI thread, either
 * hands them to main.showActions or shows a message.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.main;

/**
 * Gets the app's root actions for main's side menu.
 */
public final class RootActionLoadTask extends AsyncTask {
    private main activity;

    public RootActionLoadTask(main activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            return ApiClient.getRootActions(activity);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        // There are three cases: null means the request threw or returned nothing and gives the
        // generic text; a refusal shows the server's message along with its status; success passes
        // status.actions on.
        ApiResult status = (ApiResult) result;
        if (status == null) {
            ActionLauncher.showMessage(activity, activity.getString(R.string.request_failed), null);
        } else if (!status.success) {
            ActionLauncher.showMessage(activity, status.message, status);
        } else {
            activity.showActions(status.actions);
        }
    }
}
