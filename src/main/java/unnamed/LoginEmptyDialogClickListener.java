/*
 * A dialog button handler with an empty body. The login view passed to the constructor is not
 * kept, so every instance behaves the same.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.WeShopLoginView;

/**
 * Takes no action on click. Closing is left to the dialog's own button handling.
 */
public final class LoginEmptyDialogClickListener implements DialogInterface.OnClickListener
{
    public LoginEmptyDialogClickListener(WeShopLoginView view)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
