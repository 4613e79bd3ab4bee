/*
 * Shows the failed-modify message on the add view, reached through the task's listener. Unlike the
 * add failure, it holds a bare ApiResult, the type that ApiClient.modifyReceiverAddress returns.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopReceiverAddressAddView;

final class AddressModifyFailureRunnable implements Runnable {
	private AddressSaveTask task;
	private ApiResult result;
	
    AddressModifyFailureRunnable(AddressSaveTask task,ApiResult result)
    {
    	this.task = task;
    	this.result = result;
    }
	@Override
	public void run() {
    	// Shows the ApiResult message from a failed modify request on the UI thread.
    	WeShopReceiverAddressAddView.showMessage(task.listener.view, WeShopReceiverAddressAddView.getActivity(task.listener.view), this.result.message);	
	}
}
