/*
 * Dismisses the DialogInterface that Android passes to onClick, not a stored dialog, so one
 * instance could serve any dialog's button.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.WeShopShopHomeView;

/**
 * Button listener that only closes its dialog. The home view argument is ignored.
 */
public final class ShopHomeDismissDialogListener
    implements DialogInterface.OnClickListener
{
    public ShopHomeDismissDialogListener(WeShopShopHomeView homeView) {}
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
