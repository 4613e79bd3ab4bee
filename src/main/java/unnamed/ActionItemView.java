/*
 * Inflates the action item row layout into this linear layout. Keeps references to its left and
 * right sections, avatar image and action button, so callers can fill and wire them without
 * repeated lookups.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.ActionView;

public final class ActionItemView extends LinearLayout {
    public RelativeLayout leftLayout;
    public RelativeLayout rightLayout;
    public ImageView avatar;
    public Button actionButton;

    public ActionItemView(ActionView actionView, Context context) {
        super(context);
        inflate(context, R.layout.action_item_view, this);
        leftLayout = (RelativeLayout)findViewById(R.id.action_item_left);
        rightLayout = (RelativeLayout)findViewById(R.id.action_item_right);
        avatar = (ImageView)findViewById(R.id.action_item_avatar);
        actionButton = (Button)findViewById(R.id.action_item_button);
    }
}
