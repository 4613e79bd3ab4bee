/*
 * Inflates the check-box action row layout into this linear layout and exposes the row's check box
 * as a public field for callers to set up.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.ActionView;

public final class ActionCheckBoxView extends LinearLayout {
    public CheckBox checkBox;
    public ActionCheckBoxView(ActionView actionView, Context context) {
        super(context);
        inflate(context, R.layout.action_check_box_view, this);
        checkBox = (CheckBox)findViewById(R.id.action_check);
    }
}
