/*
 * Inflates the edit action row and exposes its icon, button, text field and character counter as
 * public fields. CommentTextWatcher reads the text field and writes the counter through these same
 * fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.ActionView;

public final class ActionEditView extends LinearLayout {
    public ImageView icon;
    public Button button;
    public EditText editText;
    public TextView counter;
    public ActionEditView(ActionView actionView, Context context) {
        super(context);
        inflate(context, R.layout.action_edit_view, this);
        icon = ((ImageView)findViewById(R.id.action_edit_icon));
        button = ((Button)findViewById(R.id.action_edit_button));
        editText = ((EditText)findViewById(R.id.action_edit_text));
        // The counter gets its text from the watcher on each text change, not here.
        counter = ((TextView)findViewById(R.id.action_edit_counter));
    }
}
