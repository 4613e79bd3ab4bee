/*
 * PhoneLoginRunnable posts this to the login view's handler when the server answers without
 * success, so the toast is made on that handler's thread; the activity is reached through
 * login.listener.view.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.view.WeShopLoginView;

final class PhoneLoginFailRunnable implements Runnable
{
    private LoginResult result;

    private PhoneLoginRunnable login;

    PhoneLoginFailRunnable(PhoneLoginRunnable login, LoginResult result)
    {
        this.login = login;
        this.result = result;
    }

    @Override
    public final void run()
    {
        // Shows the server's message. Inputs are left as typed for another attempt.
        Toast.makeText(WeShopLoginView.getActivity(login.listener.view), result.status.message, Toast.LENGTH_SHORT).show();
    }
}
