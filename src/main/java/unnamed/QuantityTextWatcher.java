/*
 * Only afterTextChanged acts: text of one to four digits sets item.count, so 0 to 9999 are taken
 * and "007" gives 7, while empty text or "12345" leave the old count; the adapter argument is not
 * kept.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Takes the quantity typed into an order cart row as the goods' count.
 */
final class QuantityTextWatcher implements TextWatcher {
    private CartProductItem item;

    QuantityTextWatcher(CartListAdapter adapter, CartProductItem item) {
        this.item = item;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable s) {
        if (s.toString().matches("[0-9]{1,4}")) {
            item.count = Integer.parseInt(s.toString());
        }
    }
}
