/*
 * Finishes the grid's activity when the error dialog's negative button is pressed, reaching the
 * grid through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.CListGridView;

final class ErrorDialogExitListener implements
		android.content.DialogInterface.OnClickListener {
	private ListGridErrorDialog errorDialog;

	ErrorDialogExitListener(ListGridErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getActivity(errorDialog.loader.gridView).finish();
	}
}
