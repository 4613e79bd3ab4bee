/*
 * Watches the search box text and, whenever it becomes empty, drops the keyword and reloads the
 * shop list from page 1 on a new thread. Non-empty edits do nothing here, so a keyword search
 * waits for the keyboard action.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client1821936.view.WeShopAroundView;

public final class AroundSearchTextWatcher implements TextWatcher {

    private WeShopAroundView aroundView;

    public AroundSearchTextWatcher(final WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start,
            final int count,
            final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s,
            final int start, final int before,
            final int count) {
        // Fires on every change that leaves the box empty, such as deleting the last character or
        // clearing the whole text.
        if (s.length() <= 0) {
            // Input cleared: reload the list without a keyword
            WeShopAroundView.setKeyword(aroundView, "");
            WeShopAroundView.setCurrentPage(aroundView, 1);
            WeShopAroundView.getShops(aroundView).clear();
            new Thread(WeShopAroundView.getLoader(aroundView)).start();
        }
    }

}
