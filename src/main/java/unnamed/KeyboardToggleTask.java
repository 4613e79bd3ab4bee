package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client1821936.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Timer task that toggles the soft keyboard of the shop home view's host activity.
 */
public final class KeyboardToggleTask extends TimerTask
{
  private WeShopShopHomeView activity;

  public KeyboardToggleTask(WeShopShopHomeView paramWeShopShopHomeView)
  {
    this.activity = paramWeShopShopHomeView;
  }

  public final void run()
  {
    ((InputMethodManager)WeShopShopHomeView.getHostActivity(this.activity).getSystemService("input_method")).toggleSoftInput(0, 2);
  }
}
