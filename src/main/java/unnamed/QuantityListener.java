/*
 * One-method callback; the argument is the new quantity itself, not a change.
 */
package unnamed;

/** Told when a quantity picker's number changes. */
public interface QuantityListener {
    void onQuantityChanged(int quantity);
}
