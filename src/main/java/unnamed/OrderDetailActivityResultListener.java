package unnamed;

import android.content.Intent;

import cn.zhui.client1821936.view.WeShopOrderDetailPage;

public final class OrderDetailActivityResultListener implements
		ActivityResultListener {
	final WeShopOrderDetailPage page;

	public OrderDetailActivityResultListener(
			final WeShopOrderDetailPage weShopOrderDetailPage) {
		this.page = weShopOrderDetailPage;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Only this result code is handled. Every other result, and requestCode and data, are
		// ignored.
		if (resultCode == 60234) {

			new Thread(new OrderDetailResultTask(this, resultCode));

		}

	}

}
