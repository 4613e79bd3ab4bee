/*
 * Exit button of the module page's fetch-error dialog. It finishes the activity that the error
 * task reaches through its fetch task's page view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.ModulePageView;

final class ErrorFinishListener implements DialogInterface.OnClickListener {
    private FetchErrorRunnable errorTask;

    ErrorFinishListener(FetchErrorRunnable errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getActivity(errorTask.fetchTask.pageView).finish();
    }
}
