/*
 * Retry button of the module page's fetch-error dialog. It shows the page's progress dialog, then
 * runs the page's load runnable again on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.ModulePageView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
    private FetchErrorRunnable errorTask;

    ErrorRetryListener(FetchErrorRunnable errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Shown before the thread starts, so the dialog is already up while the reload runs.
        ModulePageView.getProgressDialog(errorTask.fetchTask.pageView).show();
        new Thread(ModulePageView.getLoadRunnable(errorTask.fetchTask.pageView)).start();
    }
}
