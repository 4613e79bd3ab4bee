/*
 * Reaches the detail view through the task's listener and shows the message with showDialog. A
 * BaseActivity shows it as a dialog with the status; any other activity shows it as a long toast.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopReceiverAddressDetailView;

/** Shows the server's message when setting the default address failed. */
final class AddressDetailSaveFailureRunnable implements Runnable {
    private AddressDetailSaveTask task;
    private ApiResult result;

    AddressDetailSaveFailureRunnable(AddressDetailSaveTask task, ApiResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        ActionLauncher.showDialog(WeShopReceiverAddressDetailView.getActivity(task.listener.view), result.message, result);
    }
}
