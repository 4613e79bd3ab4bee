/*
 * A LinearLayout whose show and close only switch its visibility; GONE also gives up its space in
 * the surrounding layout.
 */
package cn.zhui.client1821936.component;

import android.content.Context;
import android.widget.LinearLayout;

/** Controls shown over a screen until they are closed. */
public class ControlPanel extends LinearLayout {
    public ControlPanel(Context context) {
        super(context);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void close() {
        setVisibility(GONE);
    }
}
