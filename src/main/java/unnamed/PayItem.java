package unnamed;

import cn.zhui.client1821936.WeShopPayActivity;

public final class PayItem {

    int type;
    String text;

    public PayItem(WeShopPayActivity activity, String text2, int type2) {
        this.text = text2;
        this.type = type2;
    }
}
