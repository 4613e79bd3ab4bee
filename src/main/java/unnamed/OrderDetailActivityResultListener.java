package unnamed;

import android.content.Intent;

import cn.zhui.client1821936.view.WeShopOrderDetailPage;

public final class OrderDetailActivityResultListener implements
		ActivityResultListener {
	final WeShopOrderDetailPage page;

	public OrderDetailActivityResultListener(
			final WeShopOrderDetailPage page) {
		this.page = page;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Only the screens the detail opened for result are handled; data is ignored.
		if (requestCode == 60234) {

			new Thread(new OrderDetailResultTask(this, resultCode)).start();

		}

	}

}
