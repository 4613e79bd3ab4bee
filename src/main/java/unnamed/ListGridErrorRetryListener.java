/*
 * Retry handler for the grid's error dialog; it reaches the grid view through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.CListGridView;

/**
 * Retry button: shows the loading dialog again and reruns the grid's load task on a new thread.
 */
final class ListGridErrorRetryListener implements
		android.content.DialogInterface.OnClickListener {
	private ListGridErrorDialog errorDialog;

	ListGridErrorRetryListener(ListGridErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is shown before the thread starts, so it is already up when the task runs
		// again. The same task object runs on a new thread each time.
		CListGridView.getLoadingDialog(errorDialog.loader.gridView).show();
		(new Thread(CListGridView.getLoadTask(errorDialog.loader.gridView))).start();
	}
}
