/*
 * Data for one payment row: its label text and the pay type code used for its icon and for click
 * dispatch.
 */
package unnamed;

import cn.zhui.client1821936.WeShopPayActivity;

public final class PayItem {

    int type;
    String text;

    public PayItem(WeShopPayActivity activity, String text, int type) {
        this.text = text;
        this.type = type;
    }
}
