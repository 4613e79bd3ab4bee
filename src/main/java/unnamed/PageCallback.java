/*
 * Takes no argument and returns nothing; implementers keep any state they need.
 */
package unnamed;

/** Told when a page's screen goes to the background. */
public interface PageCallback {
    void onCallback();
}
