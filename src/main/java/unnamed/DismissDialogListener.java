/*
 * Dismisses the dialog whose button was clicked. The constructor's evaluation view is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.WeShopEvaluationView;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{
	public DismissDialogListener(WeShopEvaluationView view){}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
