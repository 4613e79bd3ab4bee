/*
 * The constructor sets the row's click listener, and shakeView is kept so that
 * ShakeItemClickListener can reach the shake view through this holder.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.CShakeView;

/**
 * The shake view's result row, whose tap opens the found section's first action.
 */
public final class ShakeHolder {
    final CShakeView shakeView;

    public ShakeHolder(CShakeView shakeView, View row) {
        this.shakeView = shakeView;
        row.setOnClickListener(new ShakeItemClickListener(this));
    }
}
