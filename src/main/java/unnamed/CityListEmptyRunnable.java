/*
 * Only hands a CityListEmptyMessageRunnable, which shares this runnable's loader, to the address
 * view's UI handler.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopReceiverAddressAddView;

final class CityListEmptyRunnable implements Runnable {
	final CityListLoader loader;
	CityListEmptyRunnable(CityListLoader loader)
	{
		this.loader = loader;
	}
	@Override
	public void run() {
		// Posts again to the same handler, so the message appears one message later.
		WeShopReceiverAddressAddView.getUiHandler(loader.listener.view).post(new CityListEmptyMessageRunnable(this));	
	}
}
