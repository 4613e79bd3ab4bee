/*
 * Hands a menu to a ContentShowView and rebuilds it.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client1821936.view.ContentShowView;

public class ContentShowMenuHelper {
    public final ContentShowView view;

    public ContentShowMenuHelper(ContentShowView view) {
        this.view = view;
    }
    public void updateMenu(Menu menu) {
        this.view.mMenu = menu;
        // reloadMenu gets true only when OrgURL is non-empty, and OrgURL must not be null here.
        this.view.reloadMenu(!this.view.OrgURL.equals(""));
    }
}
