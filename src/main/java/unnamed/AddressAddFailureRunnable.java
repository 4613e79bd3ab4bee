/*
 * Shows why adding an address failed, using the add view's showMessage with that view's activity;
 * the view is reached through the task's listener.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopReceiverAddressAddView;

final class AddressAddFailureRunnable implements Runnable {
	private AddressSaveTask task;
	/**
	 * The whole save result is kept, though only its status message is read.
	 */
	private AddressSaveResult result;
	
    AddressAddFailureRunnable(AddressSaveTask task,AddressSaveResult result)
    {
    	this.task = task;
    	this.result = result;
    }
	@Override
	public void run() {
    	// Shows the status message from a failed add request on the UI thread.
    	WeShopReceiverAddressAddView.showMessage(task.listener.view, WeShopReceiverAddressAddView.getActivity(task.listener.view), this.result.status.message);	
	}
}
