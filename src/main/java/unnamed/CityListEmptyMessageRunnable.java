/*
 * Final step of the empty-list path, posted by CityListEmptyRunnable; it reaches the address view
 * through loader.listener and shows the message with the view's own activity.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopReceiverAddressAddView;

final class CityListEmptyMessageRunnable implements Runnable {
	private CityListEmptyRunnable task;
	CityListEmptyMessageRunnable(CityListEmptyRunnable task)
	{
		this.task = task;
	}
	@Override
	public void run() {
		// Shows the generic error_obtain_city_list text, which is used when the returned list has
		// no cities.
		WeShopReceiverAddressAddView.showMessage(task.loader.listener.view, WeShopReceiverAddressAddView.getActivity(task.loader.listener.view), task.loader.listener.view.getResources().getString(R.string.error_obtain_city_list));
	}
}
