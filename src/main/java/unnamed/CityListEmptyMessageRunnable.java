package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopReceiverAddressAddView;

final class CityListEmptyMessageRunnable implements Runnable {
	private CityListEmptyRunnable outer;
	CityListEmptyMessageRunnable(CityListEmptyRunnable outer)
	{
		this.outer = outer;
	}
	@Override
	public void run() {
		// Shows the generic error_obtain_city_list text, which is used when the returned list has
		// no cities.
		WeShopReceiverAddressAddView.showMessage(outer.loader.outer.view, WeShopReceiverAddressAddView.getActivity(outer.loader.outer.view), outer.loader.outer.view.getResources().getString(R.string.error_obtain_city_list));
	}
}
