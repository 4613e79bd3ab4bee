/*
 * Confirm handler of the exit dialog: it sets the HTML-mode activity's result to OK, calls
 * MyApplication's closeAll, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client1821936.MyApplication;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	private HtmlExitClickListener owner;
	
	ExitDialogClickListener(HtmlExitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.setup.loader.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.closeAll();
		System.exit(0);
	}
}
