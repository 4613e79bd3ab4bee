package unnamed;

import android.content.Intent;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopReceiverAddressDetailView;

final class AddressDetailSaveTask implements Runnable {
	final AddressDetailSaveClickListener outer;
	
    AddressDetailSaveTask(AddressDetailSaveClickListener outer)
    {
    	this.outer = outer;
    }
    @Override
    public void run() {
 		// isDefault is set before the request and put back if the request fails or throws.
 		boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(outer.view).isDefault;
 		WeShopReceiverAddressDetailView.getReceiverInfo(outer.view).isDefault = true;
 		try {
			ApiResult result = ApiClient.modifyReceiverAddress(WeShopReceiverAddressDetailView.getActivity(outer.view), WeShopReceiverAddressDetailView.getReceiverInfo(outer.view));
			if (!result.success) {
				WeShopReceiverAddressDetailView.getReceiverInfo(outer.view).isDefault = wasDefault;
				WeShopReceiverAddressDetailView.getUiHandler(outer.view).post(new AddressDetailSaveFailureRunnable(this,result));
			} else {
				Intent intent = new Intent();
				// Returns result code 10003 with an empty intent, the same code the add page uses
				// after a new address.
				WeShopReceiverAddressDetailView.getActivity(outer.view).setResult(10003, intent);				
				WeShopReceiverAddressDetailView.getActivity(outer.view).finish();
			}
			WeShopReceiverAddressDetailView.getLoadingDialog(outer.view).dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getReceiverInfo(outer.view).isDefault = wasDefault;
			WeShopReceiverAddressDetailView.getLoadingDialog(outer.view).dismiss();
			e.printStackTrace();
			ActionLauncher.showDialog(WeShopReceiverAddressDetailView.getActivity(outer.view), WeShopReceiverAddressDetailView.getActivity(outer.view).getString(R.string.request_failed), null);
		}
    }	
}
