/*
 * Lets a caller halt outstanding work without knowing the implementing class.
 */
package unnamed;

/** Stops the requests of a screen that closes. */
public interface Cancelable {
    void cancelRequests();
}
