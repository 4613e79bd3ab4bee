/*
 * Holds a title and a subtitle string as public fields for an action view row.
 */
package unnamed;

import cn.zhui.client1821936.view.ActionView;

public final class ActionTextPair {
    public String title;
    public String subtitle;
    public ActionTextPair(ActionView actionView, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
