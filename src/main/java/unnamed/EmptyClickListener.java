/*
 * Click listener made from a message history view; it keeps no reference to the view and does
 * nothing on a click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopMessageHistroyListView;

public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(WeShopMessageHistroyListView view) {
    }

    @Override
    public final void onClick(View view) {
    }
}
