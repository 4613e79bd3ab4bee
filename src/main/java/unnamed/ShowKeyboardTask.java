package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client1821936.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Timer task that toggles the soft keyboard for the home view's activity. It passes no show flags
 * and the hide flag HIDE_NOT_ALWAYS.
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
        ((InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
