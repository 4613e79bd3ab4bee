/*
 * Posted to the page's handler after a failed module fetch. It shows the exception message in a
 * dialog: Retry starts another load, and Exit finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.ModulePageView;

final class FetchErrorRunnable implements Runnable {
    /**
     * Package-visible so the retry and exit listeners can reach the page view through it.
     */
    final ModulePageFetchTask fetchTask;
    private Exception exception;

    FetchErrorRunnable(ModulePageFetchTask fetchTask, Exception exception) {
        this.fetchTask = fetchTask;
        this.exception = exception;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(fetchTask.pageView)).setIcon(R.drawable.dialog_alert).setTitle(R.string.prompt)
                .setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryListener(this))
                .setNegativeButton(R.string.exit, new ErrorFinishListener(this)).show();
    }
}
