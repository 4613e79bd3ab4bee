package unnamed;

import cn.zhui.client1821936.view.WeShopLogisticView;

/**
 * Shows the failed fetch's status message through the view's showMessage.
 */
final class LogisticUpdateRunnable implements Runnable {
    private LogisticDateTask task;

    LogisticUpdateRunnable(final LogisticDateTask task1) {
        this.task = task1;
    }

    @Override
    public final void run() {
        WeShopLogisticView.showMessage(this.task.owner.parent.view, WeShopLogisticView.getActivity(this.task.owner.parent.view), this.task.task.status.message);
    }
}
