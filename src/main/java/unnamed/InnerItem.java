/*
 * Serializable, so it can go into an Intent; info starts null until set.
 */
package unnamed;

import java.io.Serializable;

/**
 * The item a screen was opened from, handed on as the "InnerItem" extra.
 */
public class InnerItem implements Serializable {
    public ItemInfo info;
}
