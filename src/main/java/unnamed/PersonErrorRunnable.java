/*
 * Posted to the person page's handler after a failed load. It shows the exception message with
 * Retry and Okay buttons, and Okay finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.PersonDetailPageView;

final class PersonErrorRunnable implements Runnable {
    private Exception exception;
    final PersonLoadTask loadTask;

    PersonErrorRunnable(PersonLoadTask loadTask, Exception exception) {
        this.loadTask = loadTask;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Any exception while the dialog is built or shown is printed and dropped, so the error
        // path cannot crash the handler.
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(loadTask.pageView)).setIcon(R.drawable.dialog_alert)
                    .setTitle(R.string.prompt).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new PersonRetryListener(this))
                    .setNegativeButton(R.string.okay, new PersonErrorFinishListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
