/*
 * Runs the same collapse logic as the search bar's touch listener, but through the project's
 * TouchCallback, with no return value and without dismissing the popup. The keyboard is hidden
 * using the search box's own window token.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client1821936.view.WeShopShopHomeView;

public final class SearchBoxMotionListener
    implements TouchCallback
{
    private WeShopShopHomeView homeView;
    
    public SearchBoxMotionListener(WeShopShopHomeView homeView)
    {
        this.homeView = homeView;
    }
    
    @Override
    public final void onTouch(MotionEvent event)
    {
        WeShopShopHomeView.getActivity(this.homeView).hideInput();
        // Only an empty or all-whitespace box is shrunk, made unfocusable and flagged as not
        // focused; a box that holds text keeps its width and focus.
        if ("".equals(WeShopShopHomeView.getSearchEdit(this.homeView).getText().toString().trim()))
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.homeView).getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(this.homeView).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchEdit(this.homeView).setFocusable(false);
            WeShopShopHomeView.setSearchFocused(this.homeView, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(this.homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
