package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.view.ActionView;

/**
 * Comment row inflated into itself. CommentTextWatcher reads its edit text and counter to cap and
 * count input.
 */
public final class ActionEditView extends LinearLayout {
    public ImageView icon;
    public Button button;
    public EditText editText;
    public TextView counter;
    public ActionEditView(ActionView actionView, Context context) {
        super(context);
        inflate(context, 2130903042, this);
        icon = ((ImageView)findViewById(2131361803));
        button = ((Button)findViewById(2131361804));
        editText = ((EditText)findViewById(2131361805));
        counter = ((TextView)findViewById(2131361806));
    }
}
