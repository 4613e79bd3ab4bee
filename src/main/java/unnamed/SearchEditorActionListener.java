/*
 * Runs a shop search when the keyboard's search action fires, then returns the search box to its
 * collapsed, empty state. The typed text is stored as the view's keywords only around the doSearch
 * call. The page is reset to 0 and the loading flag is raised before the search begins.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.view.WeShopShopHomeView;

public final class SearchEditorActionListener
    implements TextView.OnEditorActionListener
{
    private WeShopShopHomeView homeView;
    
    public SearchEditorActionListener(WeShopShopHomeView homeView)
    {
        this.homeView = homeView;
    }
    
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        // Any other action id falls through with nothing changed and false returned.
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            WeShopShopHomeView.setLoading(this.homeView, true);
            WeShopShopHomeView.setSearchFocused(this.homeView, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.homeView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            WeShopShopHomeView.setCurrentPage(this.homeView, 0);
            if (!WeShopShopHomeView.getSearchEdit(this.homeView).getText().equals(""))
                WeShopShopHomeView.setKeywords(this.homeView, WeShopShopHomeView.getSearchEdit(this.homeView).getText().toString());
            else
                WeShopShopHomeView.setKeywords(this.homeView, "");
            this.homeView.doSearch(WeShopShopHomeView.getCategoryId(this.homeView), "", WeShopShopHomeView.getTag(this.homeView));
            // Clearing the stored keywords right after the call means they hold this text only
            // while doSearch runs.
            WeShopShopHomeView.setKeywords(this.homeView, "");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.homeView).getLayoutParams();
            // The box shrinks back to wrap its content once its text is cleared.
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(this.homeView).setText("");
            WeShopShopHomeView.getSearchEdit(this.homeView).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchEdit(this.homeView).setFocusable(false);
        }
        // False reports the action as unhandled to the text view.
        return false;
    }
}
