/*
 * Only the key code reaches implementers, not the KeyEvent.
 */
package unnamed;

/** Told of the key the user presses on a screen (4: back). */
public interface KeyCallback {
    void onKeyDown(int keyCode);
}
