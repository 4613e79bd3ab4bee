package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.CListGridView;

/**
 * Negative button of the load error dialog. It finishes the activity that hosts the grid.
 */
final class ErrorDialogExitListener implements
		android.content.DialogInterface.OnClickListener {
	private ListGridErrorDialog dialog;

	ErrorDialogExitListener(ListGridErrorDialog dialog2) {
		dialog = dialog2;
	}

	@Override
	public final void onClick(DialogInterface dialog2, int which) {
		CListGridView.getActivity(dialog.loader.gridView).finish();
	}
}
