/*
 * Touch handler that takes input focus away from the shop search box: it hides the activity's
 * input, dismisses the view's popup and collapses the box when it holds only whitespace. Text such
 * as "shoes" keeps the box expanded, while "   " trims to empty and collapses it.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client1821936.view.WeShopShopHomeView;

public final class SearchBarTouchListener
    implements View.OnTouchListener
{
    private WeShopShopHomeView homeView;
    
    public SearchBarTouchListener(WeShopShopHomeView homeView)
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
            // The params object is changed in place, and setLayoutParams below re-applies it so
            // the view lays out again at its new width.
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(this.homeView).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchEdit(this.homeView).setFocusable(false);
            WeShopShopHomeView.setSearchFocused(this.homeView, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.homeView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the touch unconsumed, so the touched view still gets its normal
        // handling.
        return false;
    }
}
