/*
 * Dialog button listener for cart dialogs that closes the dialog on any button press.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.WeShopCartView;

public final class CartDialogDismissListener implements DialogInterface.OnClickListener
{     
    public CartDialogDismissListener(WeShopCartView view)
    {
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
