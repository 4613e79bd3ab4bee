/*
 * Colours the row with the pressed colour on ACTION_DOWN, and with the normal background on any
 * other action.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client1821936.R;

/** Marks a person card's row while it is pressed; the tap goes on to its click listener. */
final class PersonTouchListener implements View.OnTouchListener {
    private final PersonDetailAdapter adapter;

    PersonTouchListener(PersonDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean onTouch(View row, MotionEvent event) {
        boolean pressed = event.getAction() == MotionEvent.ACTION_DOWN;
        // A move counts as an other action, so the row loses its pressed colour as soon as the
        // finger moves.
        row.setBackgroundColor(adapter.activity.getResources().getColor(pressed ? R.color.background_pressed : R.color.background_color));
        return false;
    }
}
