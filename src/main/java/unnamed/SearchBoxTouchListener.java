/*
 * Touch handler matching the search bar's: it hides input, dismisses the popup and collapses an
 * empty search box. The keyboard is hidden through the search box's window token rather than the
 * activity's current focus.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client1821936.view.WeShopShopHomeView;

public final class SearchBoxTouchListener
    implements View.OnTouchListener
{
    private WeShopShopHomeView homeView;
    
    public SearchBoxTouchListener(WeShopShopHomeView homeView)
    {
        this.homeView = homeView;
    }
    
    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        WeShopShopHomeView.getActivity(this.homeView).hideInput();
        WeShopShopHomeView.getPopup(this.homeView).dismiss();
        if ("".equals(WeShopShopHomeView.getSearchEdit(this.homeView).getText().toString().trim()))
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.homeView).getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(this.homeView).setLayoutParams(layoutParams);
            // setFocusable(false) also drops focus from the box if it held it, so typed keys stop
            // going to it.
            WeShopShopHomeView.getSearchEdit(this.homeView).setFocusable(false);
            WeShopShopHomeView.setSearchFocused(this.homeView, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(this.homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // False keeps the event unconsumed, so the box's own touch handling still runs.
        return false;
    }
}
