/*
 * Shows the message of an exception caught while loading an order detail. It uses the page and
 * host activity reached through the load task, which posts this task to the page's handler.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable {
    private OrderDetailLoadTask task;
    private Exception error;

    OrderDetailErrorTask(OrderDetailLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        WeShopOrderDetailPage.showMessage(this.task.page, WeShopOrderDetailPage.getHostActivity(task.page), error.getMessage());
    }
}
