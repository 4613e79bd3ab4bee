package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client1821936.view.ActionView;

/**
 * Row inflated into itself. It exposes the left and right containers, avatar and action button as
 * public fields for callers to fill.
 */
public final class ActionItemView extends LinearLayout {
    public RelativeLayout leftLayout;
    public RelativeLayout rightLayout;
    public ImageView avatar;
    public Button actionButton;

    public ActionItemView(ActionView actionView, Context context) {
        super(context);
        inflate(context, 2130903043, this);
        leftLayout = (RelativeLayout)findViewById(2131361810);
        rightLayout = (RelativeLayout)findViewById(2131361813);
        avatar = (ImageView)findViewById(2131361808);
        actionButton = (Button)findViewById(2131361809);
    }
}
