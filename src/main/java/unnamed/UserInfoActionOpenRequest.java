/*
 * Captures an activity, action item, mode and inner item so that the open can run later, when
 * execute is called, through ActionLauncher.open.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.component.LayoutRelative;

/**
 * Opens the screen of an action in the given mode (1: for result 60234), as ActionLauncher does.
 */
public final class UserInfoActionOpenRequest {
    private final BaseActivity activity;
    private final ActionItem item;
    private final int mode;
    private final InnerItem inner;

    public UserInfoActionOpenRequest(BaseActivity activity, ActionItem item, int mode, InnerItem inner, LayoutRelative container,
            RelativeLayout.LayoutParams params) {
        this.activity = activity;
        this.item = item;
        this.mode = mode;
        this.inner = inner;
    }

    public void execute() {
        // The argument order differs from the constructor's: open takes the inner item before the
        // mode.
        ActionLauncher.open(activity, item, inner, mode);
    }
}
