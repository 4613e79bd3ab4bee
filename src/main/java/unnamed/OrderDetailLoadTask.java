/*
 * Fetches the order detail for the source id of the host activity's action and stores it on the
 * page. It then either shows the detail or posts a failure or error task to the page's handler.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask implements Runnable {
    final WeShopOrderDetailPage page;

    public OrderDetailLoadTask(final WeShopOrderDetailPage page) {
        this.page = page;
    }

    public final void run() {
        try {
            WeShopOrderDetailPage.setOrderDetail(this.page, ApiClient.fetchOrderDetail(
                    WeShopOrderDetailPage.getHostActivity(this.page),
                    WeShopOrderDetailPage.getHostActivity(this.page).action.sourceId));
            if (!WeShopOrderDetailPage.getOrderDetail(this.page).status.success) {
                WeShopOrderDetailPage.getHandler(this.page).post(
                        new OrderDetailFailureTask(this));
            } else {
                // showOrderDetail runs directly on the thread executing this task, not through the
                // handler.
                this.page.showOrderDetail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderDetailPage.getHandler(this.page).post(
                    new OrderDetailErrorTask(this, e));
        }
    }
}
