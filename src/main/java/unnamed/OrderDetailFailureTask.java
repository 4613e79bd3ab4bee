/*
 * Passes the page, its host activity and the status message of the detail the page holds to the
 * page's static showMessage. The page must hold a detail by the time this runs.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopOrderDetailPage;

final class OrderDetailFailureTask implements Runnable {
    private OrderDetailLoadTask task;

    OrderDetailFailureTask(OrderDetailLoadTask task) {
        this.task = task;
    }

    /**
     * Shows the stored detail's status message, read when this runs rather than when it was
     * posted.
     */
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.task.page, WeShopOrderDetailPage.getHostActivity(task.page), WeShopOrderDetailPage
                .getOrderDetail(this.task.page).status.message);
    }
}
