/*
 * Row data for the pay list: a label and a pay type; the activity argument is unused.
 */
package unnamed;

import cn.zhui.client1821936.PaylistActivity;

public final class PaylistItem {

    int type;
    String text;

    public PaylistItem(PaylistActivity activity, String text, int type) {
        this.text = text;
        this.type = type;
    }
}
