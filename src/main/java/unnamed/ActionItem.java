/*
 * Plain holder of one action's fields, Serializable so it can go into an Intent or Bundle whole.
 * The public constructor leaves the defaults; the other fills the fields from a server JSON
 * object.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One action of the server: what a menu row, a link or a button opens.
 */
public class ActionItem implements Serializable {
    public int zid;
    public int actionId;
    public int actionType;
    public int showType;
    public int menuType;
    /**
     * Strings start as "" rather than null.
     */
    public String sourceId = "";
    public String actionParam = "";
    public String title = "";
    public String iconUrl = "";
    public String url = "";
    public String pageUrl = "";
    public int state;
    public boolean keepHistory;
    public boolean selected;
    /**
     * True by default; the JSON constructor does not read it.
     */
    public boolean enabled = true;
    /** Menu icon (10, 11) and column divider (10, 11) of a list page's column. */
    public int iconType;
    public int style;
    /** The picture of a grid that filters it. */
    public int filterId;
    /** What a pay action is handed: the pay page's data. */
    public String value = "";
    /** The result code a pay list returns once paid. */
    public int uiControl;
    public int cacheTime;
    public String baseUrl = "";
    /** An evaluation posts a comment rather than ending the order. */
    public boolean useCommentApi;

    public ActionItem() {
    }

    /**
     * The opt getters give 0, "" and false for missing keys, so a partial object never fails;
     * enabled, filterId, value, cacheTime and baseUrl are not read and keep their defaults.
     */
    ActionItem(JSONObject o) {
        zid = o.optInt("ZID");
        actionId = o.optInt("ActionID");
        actionType = o.optInt("ActionType");
        showType = o.optInt("ShowType");
        menuType = o.optInt("MenuType");
        sourceId = o.optString("SourceID");
        actionParam = o.optString("ActionParam");
        title = o.optString("Title");
        iconUrl = o.optString("IconUrl");
        url = o.optString("Url");
        pageUrl = o.optString("PageUrl");
        state = o.optInt("State");
        keepHistory = o.optBoolean("KeepHistory");
        selected = o.optBoolean("Selected");
        iconType = o.optInt("IconType");
        style = o.optInt("Style");
        uiControl = o.optInt("UIControl");
        useCommentApi = o.optBoolean("UseCommentApi");
    }
}
