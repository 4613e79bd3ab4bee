/*
 * Holds the loader, to reach the address view through listener.view, and the parsed response,
 * whose status message the view then presents with its activity.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopReceiverAddressAddView;

final class CityListStatusMessageRunnable implements Runnable {
	private CityListLoader loader;
	private CityListResponse cityList;
	
    CityListStatusMessageRunnable(CityListLoader loader,CityListResponse cityList)
    {
    	this.loader = loader;
    	this.cityList = cityList;
    }
	@Override
	public void run() {
		// Runs on the UI handler and shows the status message returned with the city list
		// response.
		WeShopReceiverAddressAddView.showMessage(loader.listener.view, WeShopReceiverAddressAddView.getActivity(loader.listener.view), cityList.status.message);
	}
}
