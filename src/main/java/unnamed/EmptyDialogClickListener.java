/*
 * Dialog button handler whose click does nothing; the activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.BaseActivity;

public final class EmptyDialogClickListener implements
		DialogInterface.OnClickListener {
	
	public EmptyDialogClickListener(BaseActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
