package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client1821936.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Timer task that toggles the soft keyboard for the home view's activity. It passes no show flags
 * and hide flag 2 (HIDE_NOT_ALWAYS).
 */
public final class ShowKeyboardTask extends TimerTask
{
    private WeShopShopHomeView homeView;
    
    public ShowKeyboardTask(WeShopShopHomeView homeView)
    {
        this.homeView = homeView;
    }
    
    @Override
    public final void run()
    {
        ((InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
