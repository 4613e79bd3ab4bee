/*
 * Starts a phone-and-code login when its view is clicked: the keyboard is hidden first, then
 * PhoneLoginRunnable does the network request on a new thread, so the UI thread never waits on it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener
{
    final WeShopLoginView view;

    public PhoneLoginClickListener(WeShopLoginView view)
    {
        this.view = view;
    }

    /**
     * Hides the keyboard, then logs in on a new thread. No input checks happen here.
     */
    @Override
    public final void onClick(View v)
    {
        WeShopLoginView.getInputMethodManager(view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(view).getWindowToken(), 0);
        new Thread(new PhoneLoginRunnable(this)).start();
    }
}
