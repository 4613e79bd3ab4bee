/*
 * Reuses WeiboCommentAdapter's rows for a message history. It replaces the items with the given
 * list after the superclass constructor runs, so the list is shared, not copied.
 */
package unnamed;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopMessageHistroyListView;

/** The rows of a message history, oldest first. */
public final class MessageAdapter extends WeiboCommentAdapter {
    public MessageAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList messages) {
        super(activity);
        items = messages;
    }
}
