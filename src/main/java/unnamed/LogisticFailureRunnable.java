/*
 * Reaches the logistics view through task.fetch.listener and reads the message from task.result
 * when it runs. The task's result must therefore be set before this is posted.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopLogisticView;

/**
 * Shows the failed fetch's status message through the view's showMessage.
 */
final class LogisticFailureRunnable implements Runnable {
    private LogisticDateTask task;

    LogisticFailureRunnable(final LogisticDateTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopLogisticView.showMessage(this.task.fetch.listener.view, WeShopLogisticView.getActivity(this.task.fetch.listener.view), this.task.result.status.message);
    }
}
