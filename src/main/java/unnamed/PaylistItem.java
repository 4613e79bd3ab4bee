package unnamed;

import cn.zhui.client1821936.PaylistActivity;

public final class PaylistItem {

    int type;
    String text;

    public PaylistItem(PaylistActivity activity, String text2, int type2) {
        this.text = text2;
        this.type = type2;
    }
}
