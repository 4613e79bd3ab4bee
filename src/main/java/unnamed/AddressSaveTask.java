/*
 * Sends the receiver info gathered by AddressSaveClickListener to the server on a worker thread. A
 * new address goes to the WsReceiverAdd page as a URL query built from its fields. An address in
 * modify mode goes through ApiClient.modifyReceiverAddress instead. On success the activity
 * returns the receiver info and finishes, with result code 10003 for an add and 10001 for a
 * modify. On failure, a runnable specific to the mode is posted to the UI handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask implements Runnable {
	final AddressSaveClickListener listener;
	AddressSaveTask(AddressSaveClickListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void run() {
		try {
			if (!WeShopReceiverAddressAddView.isModify(listener.view)) {
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(listener.view);
				ReceiverAddress address = WeShopReceiverAddressAddView.getReceiverInfo(listener.view);
				// The query carries the province, city and district ids, the post code, address
				// text, receiver name, phone parts, the default flag and the common parameters
				// from AppConfig. Only address and receiverName are passed through
				// URLEncoder.encode.
				String url = AppConfig.getBaseUrl(activity, "")
				+ "/weshop/user/WsReceiverAdd." + AppConfig.pageExt
				+ "?Province=" + address.provinceId + "&City=" + address.cityId  + "&District=" + address.districtId + "&postCode=" + address.postCode  
				+ "&address=" + URLEncoder.encode(address.address) + "&receiverName=" + URLEncoder.encode(address.receiverName) + "&mobileNumber=" + address.mobileNumber 
				+ "&areaCode=" + address.areaCode + "&phoneNumber=" + address.phoneNumber + "&phoneExt=" + address.phoneExt
				+ "&IsDefault=" + address.isDefault + AppConfig.getCommonParams(activity);
				AddressSaveResult saveResult = new AddressSaveResult(HttpClient.request(activity, url, 0, true, false));
				if (saveResult.status.success) {
					Intent intent = new Intent();
					// The id assigned by the server is stored on the receiver info before that
					// info is put into the result intent, so the caller receives the saved record
					// with its id.
					WeShopReceiverAddressAddView.getReceiverInfo(listener.view).id = saveResult.id;
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
					WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10003, intent);				
					WeShopReceiverAddressAddView.getActivity(listener.view).finish();
				} else {
					WeShopReceiverAddressAddView.getUiHandler(listener.view).post(new AddressAddFailureRunnable(this,saveResult));
				}
			} else {
				ApiResult result = ApiClient.modifyReceiverAddress(WeShopReceiverAddressAddView.getActivity(listener.view), WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
				if (result.success) {
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
					WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10001, intent);
					WeShopReceiverAddressAddView.getActivity(listener.view).finish();
				} else {
					WeShopReceiverAddressAddView.getUiHandler(listener.view).post(new AddressModifyFailureRunnable(this,result));
				}				
			}
			listener.view.loadingDialog.dismiss();
		} catch (Exception e) {
			listener.view.loadingDialog.dismiss();
			e.printStackTrace();
			ActionLauncher.showDialog(WeShopReceiverAddressAddView.getActivity(listener.view), WeShopReceiverAddressAddView.getActivity(listener.view).getString(R.string.request_failed), null);
		}
	}
}
