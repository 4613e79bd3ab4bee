package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.view.WeShopLogisticView;

/**
 * Holds a row's child views so reused rows skip the findViewById lookups.
 */
public final class LogisticViewHolder {
    TextView statusText;
    TextView timeText;
    TextView contentText;
    RelativeLayout background;

    LogisticViewHolder(WeShopLogisticView logisticView) {
    }
}
