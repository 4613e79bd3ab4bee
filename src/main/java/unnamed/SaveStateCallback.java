/*
 * Implementers write whatever they need into the Bundle they are given.
 */
package unnamed;

import android.os.Bundle;

/** Keeps a page's state when its screen is saved. */
public interface SaveStateCallback {
    void onSaveState(Bundle state);
}
