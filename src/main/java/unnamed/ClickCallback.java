/*
 * Callers pass an implementation whose onConfirm runs the confirmed action.
 */
package unnamed;

/** Told when the user confirms. */
public interface ClickCallback {
    void onConfirm();
}
