/*
 * Handles the search box's keyboard action key. It hides the keyboard and restores the hint and
 * icon when the box is empty. It then searches for the typed keyword from page 1 on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAroundView;

public final class AroundSearchEditorListener implements
        TextView.OnEditorActionListener {

    private WeShopAroundView aroundView;

    public AroundSearchEditorListener(final WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId,
            final KeyEvent event) {
        // The four action ids are treated alike, so whichever action key the keyboard shows starts
        // the search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_DONE) {
            // Keyboard and hint handling happens only while the input method manager reports it is
            // active; the keyword is stored either way.
            if (aroundView.inputMethodManager.isActive()) {
                this.aroundView.inputMethodManager.hideSoftInputFromWindow(v
                        .getApplicationWindowToken(), 0);
                if (WeShopAroundView.getSearchInput(aroundView).getText().toString()
                        .equals("")) {
                    WeShopAroundView.getSearchInput(aroundView)
                            .setHint(R.string.around_search_hint);
                    WeShopAroundView
                            .getSearchIcon(aroundView).setVisibility(
                                    View.VISIBLE);
                }
                // Selection cursor invisible
                WeShopAroundView.getSearchInput(aroundView).setCursorVisible(false);
            }
            // An empty keyword is stored too, but it starts no load here.
            WeShopAroundView.setKeyword(aroundView,
                    WeShopAroundView.getSearchInput(aroundView).getText().toString());
            if (!WeShopAroundView.getKeyword(aroundView).equals("")) {

                // Page 1 and an emptied shop list are set before the thread starts, so the new
                // results replace the old ones instead of being appended.
                WeShopAroundView.setCurrentPage(aroundView, 1);
                WeShopAroundView.getShops(aroundView).clear();
                new Thread(WeShopAroundView.getLoader(aroundView)).start();
                return true;
            } else {
                // An empty keyword still returns true, which consumes the action without a search.
                return true;
            }
        }
        // Other action ids return false, so the editor keeps its default handling.
        return false;
    }

}
