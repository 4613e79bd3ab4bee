/*
 * Fetches the city list on a worker thread for the add-address page. When the list has cities, it
 * opens the region picker (action type 200005, level 0) in BaseActivity for a result with request
 * code 60234, the code CityPickResultListener checks. A failed status, or a list with no cities,
 * is reported by posting a runnable to the UI handler. Exceptions are only logged, and the loading
 * dialog is dismissed in every case.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable {
	final AddressRegionClickListener listener;
	CityListLoader(AddressRegionClickListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void run() {
		try {
			// 获取城市列表,有数据时打开地区选择页
			CityListResponse response = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(listener.view),1);
			if (!response.status.success) {
				WeShopReceiverAddressAddView.getUiHandler(listener.view).post(new CityListStatusMessageRunnable(this,response));
			} else {
				if (response.hasCities) {
					Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(listener.view), BaseActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("cityListInfo", response);	
					bundle.putInt("level", 0);
					intent.putExtras(bundle);	
					ActionItem item = new ActionItem();
					item.actionType = 200005;
					intent.putExtra("ActionItem", item);	
					WeShopReceiverAddressAddView.getActivity(listener.view).startActivityForResult(intent, 60234);					
				} else {
					WeShopReceiverAddressAddView.getUiHandler(listener.view).post(new CityListEmptyRunnable(this));				
				}
			}
			listener.view.loadingDialog.dismiss();
		} catch (Exception e) {
			listener.view.loadingDialog.dismiss();
			e.printStackTrace();
		}
	}
}
