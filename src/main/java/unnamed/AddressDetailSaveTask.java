/*
 * Runs on a worker thread to mark the shown receiver address as default and send it through
 * ApiClient.modifyReceiverAddress. On success the activity ends with result code 10003. A failed
 * result is reported by posting a runnable to the view's UI handler, and an exception shows a
 * request-failed dialog.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopReceiverAddressDetailView;

final class AddressDetailSaveTask implements Runnable {
	final AddressDetailSaveClickListener listener;
	
    AddressDetailSaveTask(AddressDetailSaveClickListener listener)
    {
    	this.listener = listener;
    }
    @Override
    public void run() {
 		// isDefault is set before the request and put back if the request fails or throws.
 		boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(listener.view).isDefault;
 		WeShopReceiverAddressDetailView.getReceiverInfo(listener.view).isDefault = true;
 		try {
			ApiResult result = ApiClient.modifyReceiverAddress(WeShopReceiverAddressDetailView.getActivity(listener.view), WeShopReceiverAddressDetailView.getReceiverInfo(listener.view));
			if (!result.success) {
				WeShopReceiverAddressDetailView.getReceiverInfo(listener.view).isDefault = wasDefault;
				// Posting to the view's UI handler makes the failure runnable run on that
				// handler's thread instead of this worker thread.
				WeShopReceiverAddressDetailView.getUiHandler(listener.view).post(new AddressDetailSaveFailureRunnable(this,result));
			} else {
				Intent intent = new Intent();
				// An empty intent comes back with result code 10003, so the caller learns only
				// that the save succeeded and gets none of the saved data.
				WeShopReceiverAddressDetailView.getActivity(listener.view).setResult(10003, intent);				
				WeShopReceiverAddressDetailView.getActivity(listener.view).finish();
			}
			WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getReceiverInfo(listener.view).isDefault = wasDefault;
			WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
			e.printStackTrace();
			ActionLauncher.showDialog(WeShopReceiverAddressDetailView.getActivity(listener.view), WeShopReceiverAddressDetailView.getActivity(listener.view).getString(R.string.request_failed), null);
		}
    }	
}
