/*
 * Applies the region chosen in the city picker to the add-address page. Only for request code
 * 60234 with result code 10000, it reads the "preCity" list and fills the province, city and
 * district labels and ids from the list's first three entries.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client1821936.view.WeShopReceiverAddressAddView;

/** 收货地址增加页,地区选择后回调监听器  */
public final class CityPickResultListener implements ActivityResultListener {
	private WeShopReceiverAddressAddView view;
	
    public CityPickResultListener(WeShopReceiverAddressAddView view)
    {
    	this.view = view;
    }
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10000) {
			// 地区选择
			WeShopReceiverAddressAddView.setPreCities(view,data.getParcelableArrayListExtra("preCity"));
			// The list is read by depth: one entry sets only the province, two also set the city,
			// and three also set the district. Fields beyond the list's length keep their earlier
			// values, so AddressSaveClickListener still rejects the region while the district id
			// stays 0.
			if (WeShopReceiverAddressAddView.getPreCities(view) != null && WeShopReceiverAddressAddView.getPreCities(view).size() > 0)
			{
				WeShopReceiverAddressAddView.getProvinceText(view).setText(((CityItem) WeShopReceiverAddressAddView.getPreCities(view).get(0)).name);
				WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId = ((CityItem) WeShopReceiverAddressAddView.getPreCities(view).get(0)).id;
				if (WeShopReceiverAddressAddView.getPreCities(view).size() > 1)
				{
					WeShopReceiverAddressAddView.getCityText(view).setText(((CityItem) WeShopReceiverAddressAddView.getPreCities(view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = ((CityItem) WeShopReceiverAddressAddView.getPreCities(view).get(1)).id;
					if (WeShopReceiverAddressAddView.getPreCities(view).size() > 2)
					{
						WeShopReceiverAddressAddView.getDistrictText(view).setText(((CityItem) WeShopReceiverAddressAddView.getPreCities(view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = ((CityItem) WeShopReceiverAddressAddView.getPreCities(view).get(2)).id;
					}					
				}
			}
		}
	}
}
