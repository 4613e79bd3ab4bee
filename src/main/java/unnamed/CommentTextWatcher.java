/*
 * Keeps an edit row's counter in step with its text field. Each text change writes the current
 * length, followed by a resource suffix, into the counter and picks its colour.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.ActionView;

public final class CommentTextWatcher implements TextWatcher {
    private ActionView actionView;
    private ActionEditView holder;
    public CommentTextWatcher(ActionView actionView, ActionEditView holder) {
        this.actionView = actionView;
        this.holder = holder;
    }

    public void afterTextChanged(Editable s) {
        if (holder.editText.getText().length() > 140) {
            holder.editText.getText().subSequence(0, 140);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Caps the comment at 140 characters. Going over truncates the text and turns the counter red.
     * Otherwise the counter takes the resource colour.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        holder.counter.setText(holder.editText.getText().length() + actionView.getResources().getString(R.string.counter_suffix));
        if (holder.editText.getText().length() > 140) {
            // Setting the text re-enters this watcher, which writes 140 and the normal colour. The
            // red set afterwards is what remains, so pasting up to 141 ends with the counter
            // showing 140 in red.
            holder.editText.setText(holder.editText.getText().subSequence(0, 140));
            holder.counter.setTextColor(Color.RED);
            return;
        }
        holder.counter.setTextColor(actionView.getResources().getColor(R.color.counter_normal));
    }
}
