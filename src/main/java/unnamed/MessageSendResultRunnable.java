package unnamed;

import cn.zhui.client1821936.view.WeShopMessageHistroyListView;

/**
 * Shows the server's failure message. The input bar text and the message list are left unchanged.
 */
final class MessageSendResultRunnable implements Runnable {
    private MessageSendTask task;
    private MessageResponse result;

    MessageSendResultRunnable(final MessageSendTask task, final MessageResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showMessage(this.task.task.view, WeShopMessageHistroyListView.getActivity(this.task.task.view), this.result.status.message);
    }
}
