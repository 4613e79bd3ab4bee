/*
 * Shows the shake error in a dialog on the shake view's activity, with one okay button handled by
 * ShakeErrorDismissListener. An exception while building or showing the dialog is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.CShakeView;

public final class ShakeErrorDialog implements Runnable {
	private CShakeView shakeView;

	public ShakeErrorDialog(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		try {
			(new AlertDialog.Builder(CShakeView.getActivity(shakeView)))
					.setIcon(R.drawable.dialog_alert)
					.setTitle(R.string.prompt)
					.setMessage(R.string.shake_error)
					.setNegativeButton(R.string.okay,
							new ShakeErrorDismissListener(ShakeErrorDialog.this)).show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
