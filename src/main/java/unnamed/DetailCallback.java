/*
 * Single-method callback with no arguments and no result.
 */
package unnamed;

/** Told when the data of a page is ready. */
public interface DetailCallback {
    void onReady();
}
