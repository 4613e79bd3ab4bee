/*
 * A plain holder with no constructor of its own, so sourceId starts null until a caller sets it.
 */
package unnamed;

/** A picture of a form, which opens larger: its address. */
public class ImageActionItem {
    public String sourceId;
}
