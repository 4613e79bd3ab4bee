package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.CListGridView;

/**
 * Retry button: shows the loading dialog again and reruns the grid's load task on a new thread.
 */
final class ListGridErrorRetryListener implements
		android.content.DialogInterface.OnClickListener {
	private ListGridErrorDialog dialog;

	ListGridErrorRetryListener(ListGridErrorDialog dialog2) {
		dialog = dialog2;
	}

	@Override
	public final void onClick(DialogInterface dialog2, int which) {
		CListGridView.getLoadingDialog(dialog.loader.gridView).show();
		(new Thread(CListGridView.getLoadTask(dialog.loader.gridView))).start();
	}
}
