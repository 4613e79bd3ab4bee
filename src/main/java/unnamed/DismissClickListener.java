/*
 * Dialog button handler that only dismisses the dialog and does not keep the activity argument;
 * OrderPayTask uses it for its error dialog's OK button.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.WeShopPayActivity;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
		
	public DismissClickListener(WeShopPayActivity activity) {
	}
	
	public final void onClick(DialogInterface dialog, int button) {
        dialog.dismiss();
	}

}
