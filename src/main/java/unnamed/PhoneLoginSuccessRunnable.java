/*
 * PhoneLoginRunnable posts this to the login view's handler once the login has succeeded; result
 * holds the server's message, and the activity is reached through login.listener.view before it is
 * finished.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.view.WeShopLoginView;

final class PhoneLoginSuccessRunnable implements Runnable
{
    private LoginResult result;

    private PhoneLoginRunnable login;

    PhoneLoginSuccessRunnable(PhoneLoginRunnable login, LoginResult result)
    {
        this.login = login;
        this.result = result;
    }

    @Override
    public final void run()
    {
        // The hosting activity closes right after the toast.
        Toast.makeText(WeShopLoginView.getActivity(login.listener.view), result.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(login.listener.view).finish();
    }
}
