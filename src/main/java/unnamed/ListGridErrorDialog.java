/*
 * Reports a load error to the user. ListGridLoader posts it when fetching throws, and it opens a
 * dialog with the exception message, a retry button and an okay button that finishes the activity.
 * Any exception while building or showing the dialog is caught and dropped, so the error then goes
 * unshown.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.CListGridView;

final class ListGridErrorDialog implements Runnable {
	private Exception error;
	final ListGridLoader loader;

	ListGridErrorDialog(ListGridLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			(new AlertDialog.Builder(CListGridView.getActivity(loader.gridView)))
					.setIcon(R.drawable.dialog_alert)
					.setTitle(R.string.prompt)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry,
							new ListGridErrorRetryListener(ListGridErrorDialog.this))
					.setNegativeButton(R.string.okay, new ErrorDialogExitListener(ListGridErrorDialog.this)).show();
		} catch (Exception ex) {
		}
	}
}
