package unnamed;

import cn.zhui.client1821936.view.WeShopOrderDetailPage;

final class OrderDetailResultTask implements Runnable {
	private OrderDetailActivityResultListener listener;
	private int requestCode;

	OrderDetailResultTask(OrderDetailActivityResultListener listener,
			int requestCode) {
		this.listener = listener;
		this.requestCode = requestCode;
	}

	@Override
	public final void run() {
		// Starts a reload on a new thread only when the stored code equals 60235. Otherwise it
		// does nothing.
		if (this.requestCode == 60235) {
			new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page))
					.start();
		}
	}
}
