/*
 * A plain holder whose fields start as false and null until a caller sets them.
 */
package unnamed;

/** Where a link of a page leads: the web view loads it, or it names an action group. */
public class UrlResult {
    public boolean handled;
    public ResultType type;
    public String value;
}
