/*
 * A ListView carrying a public lastPage flag, false until someone sets it.
 */
package cn.zhui.client1821936.component;

import android.content.Context;
import android.widget.ListView;

/**
 * A list that is loaded page by page; lastPage tells that no page is left.
 */
public class LoadMoreListView extends ListView {
    public boolean lastPage;

    public LoadMoreListView(Context context) {
        super(context);
    }
}
