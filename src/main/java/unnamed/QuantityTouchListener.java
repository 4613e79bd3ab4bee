/*
 * Each touch stores this row's position in the adapter's selectedPosition; returning false leaves
 * the event unconsumed, so the field still gets focus and its cursor. The position is fixed when
 * the listener is made.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Remembers the order cart row whose quantity is being typed, so that it keeps the focus when rows are bound.
 */
final class QuantityTouchListener implements View.OnTouchListener {
    private CartListAdapter adapter;
    private int position;

    QuantityTouchListener(CartListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        adapter.selectedPosition = position;
        return false;
    }
}
