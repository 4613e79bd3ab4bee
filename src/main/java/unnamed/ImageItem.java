/*
 * Serializable holder whose url starts null until a caller sets it.
 */
package unnamed;

import java.io.Serializable;

/** A picture of a grid: its address. */
public class ImageItem implements Serializable {
    public String url;
}
