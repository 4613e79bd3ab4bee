package unnamed;

import cn.zhui.client1821936.view.WeShopOrderDetailPage;

final class OrderDetailResultTask implements Runnable {
	private OrderDetailActivityResultListener listener;
	private int resultCode;

	OrderDetailResultTask(OrderDetailActivityResultListener listener,
			int resultCode) {
		this.listener = listener;
		this.resultCode = resultCode;
	}

	@Override
	public final void run() {
		// Starts a reload on a new thread only when the stored result code equals 60235. Otherwise it
		// does nothing.
		if (this.resultCode == 60235) {
			new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page))
					.start();
		}
	}
}
