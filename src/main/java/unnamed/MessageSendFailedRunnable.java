/*
 * Reaches the history view through task.listener.view. It passes that view, its activity and the
 * response's status message to the view's static showMessage.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopMessageHistroyListView;

/**
 * Shows the server's failure message. The input bar text and the message list are left unchanged.
 */
final class MessageSendFailedRunnable implements Runnable {
    private MessageSendTask task;
    private MessageResponse result;

    MessageSendFailedRunnable(final MessageSendTask task, final MessageResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showMessage(this.task.listener.view, WeShopMessageHistroyListView.getActivity(this.task.listener.view), this.result.status.message);
    }
}
