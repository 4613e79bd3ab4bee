package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.view.WeShopLoginView;

final class PhoneLoginSuccessRunnable implements Runnable
{
    private LoginResult result;

    private PhoneLoginRunnable parent;

    PhoneLoginSuccessRunnable(PhoneLoginRunnable loginrunnable2, LoginResult loginresult)
    {
        this.parent = loginrunnable2;
        this.result = loginresult;
    }

    @Override
    public final void run()
    {
        // 0 is Toast.LENGTH_SHORT. The hosting activity closes right after the toast.
        Toast.makeText(WeShopLoginView.getActivity(parent.parent.view), result.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(parent.parent.view).finish();
    }
}
