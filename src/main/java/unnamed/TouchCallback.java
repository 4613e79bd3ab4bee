/*
 * Implementations get the raw MotionEvent and return nothing, so they cannot consume it.
 */
package unnamed;

import android.view.MotionEvent;

/** Told of every touch on the screen that registered it. */
public interface TouchCallback {
    void onTouch(MotionEvent event);
}
