/*
 * Validates the add-address form and, when every check passes, copies the entries into the view's
 * receiver info and starts AddressSaveTask on a new thread. The checks run in a fixed order:
 * region, detailed address, receiver name, mobile, then post code. The first check that fails
 * shows its own toast and stops the save. A field that passed an earlier check is already written
 * into the receiver info even when a later check fails.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopReceiverAddressAddView;

/** 收货地址增加页,保存按钮监听器 */
public final class AddressSaveClickListener implements View.OnClickListener {

	final WeShopReceiverAddressAddView view;

	public AddressSaveClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		
		// A region counts as chosen only when the province, city and district ids are all
		// non-zero. CityPickResultListener fills these ids from the picked region list.
		if (WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId == 0
				|| WeShopReceiverAddressAddView.getReceiverInfo(view).cityId == 0
				|| WeShopReceiverAddressAddView.getReceiverInfo(view).districtId == 0) {
			Toast.makeText(
					WeShopReceiverAddressAddView.getActivity(view),
					R.string.tip_receiveraddress_region,
					Toast.LENGTH_SHORT).show();
		} else {
			// 详细地址
			if (WeShopReceiverAddressAddView.getAddressEdit(view).getText().length() == 0) {
				Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
						R.string.tip_receiveraddress_address,
						Toast.LENGTH_SHORT).show();
			} else {
				WeShopReceiverAddressAddView.getReceiverInfo(view).address = WeShopReceiverAddressAddView.getAddressEdit(view).getText()
						.toString();
				// 收货人
				if (WeShopReceiverAddressAddView.getReceiverNameEdit(view).getText().length() == 0) {
					Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
							R.string.tip_receiveraddress_receivername,
							Toast.LENGTH_SHORT).show();
				} else {
					WeShopReceiverAddressAddView.getReceiverInfo(view).receiverName = WeShopReceiverAddressAddView.getReceiverNameEdit(view).getText()
							.toString();
					// 手机
					if (WeShopReceiverAddressAddView.getMobileEdit(view).getText().length() == 0) {
						Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
								R.string.tip_receiveraddress_mobile,
								Toast.LENGTH_SHORT).show();
					} else {
						WeShopReceiverAddressAddView.getReceiverInfo(view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(view).getText()
								.toString();
						// 邮政编码
						if (WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().length() == 0) {
							Toast.makeText(
									WeShopReceiverAddressAddView.getActivity(view),
									R.string.tip_receiveraddress_postcode,
									Toast.LENGTH_SHORT).show();
						} else {
							WeShopReceiverAddressAddView.getReceiverInfo(view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(view).getText()
									.toString();							
														
							// 详细地址
							WeShopReceiverAddressAddView.getReceiverInfo(view).fullAddress = WeShopReceiverAddressAddView.getProvinceText(view)
									.getText()
									+ " "
									+ WeShopReceiverAddressAddView.getCityText(view).getText()
									+ " "
									+ WeShopReceiverAddressAddView.getDistrictText(view).getText()
									+ " "
									+ WeShopReceiverAddressAddView.getReceiverInfo(view).address;							

							// The default flag is taken from isDefaultChecked only at save time,
							// after all field checks have passed.
							WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(view);
							// The dialog is shown before the thread starts. AddressSaveTask
							// dismisses it on both its normal path and its exception path.
							view.loadingDialog.show();
							new Thread(new AddressSaveTask(this)).start();
						}
					}
				}
			}
		}
	}
}
