package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.view.WeShopLoginView;

final class PhoneLoginFailRunnable implements Runnable
{
    private LoginResult result;

    private PhoneLoginRunnable parent;

    PhoneLoginFailRunnable(PhoneLoginRunnable loginrunnable2, LoginResult loginresult)
    {
        this.parent = loginrunnable2;
        this.result = loginresult;
    }

    @Override
    public final void run()
    {
        // Shows the server's message. Inputs are left as typed for another attempt.
        Toast.makeText(WeShopLoginView.getActivity(parent.parent.view), result.status.message, Toast.LENGTH_SHORT).show();
    }
}
