/*
 * A RelativeLayout that can ask the layouts around it to keep out of its touch events.
 */
package cn.zhui.client1821936.component;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The container that a screen's view is put in.
 */
public class LayoutRelative extends RelativeLayout {
    public LayoutRelative(Context context) {
        super(context);
    }

    /** While not touchable, the layouts around it leave its swipes to the views inside, such as a gallery. */
    public void setTouchable(boolean touchable) {
        // Not touchable asks them to stop intercepting; touchable lets them intercept again.
        requestDisallowInterceptTouchEvent(!touchable);
    }
}
