/*
 * The row's text is fixed once the item is built.
 */
package unnamed;

/** The last row of a list that has a next page: a tap loads it. */
public class LoadingItem {
    public final String text;

    public LoadingItem(String text) {
        this.text = text;
    }
}
