/*
 * Retry button of the person page's error dialog. It starts the page's load runnable on a new
 * thread, then shows the progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.PersonDetailPageView;

final class PersonRetryListener implements DialogInterface.OnClickListener {
    private PersonErrorRunnable errorTask;

    PersonRetryListener(PersonErrorRunnable errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(PersonDetailPageView.getLoadRunnable(errorTask.loadTask.pageView)).start();
        PersonDetailPageView.getProgressDialog(errorTask.loadTask.pageView).show();
    }
}
