/*
 * Shows a paged list of friend dynamics. setData installs the first page, its paging info and the
 * adapter, and registers this view as the activity's reload callback. Reaching the end of the list
 * either requests the next page on a worker thread or, on the last page, posts a runnable through
 * the handler. reload starts a first-page load on a thread. The loading flag guards both paths,
 * and the task classes reach the counters, list, adapter and handler through the static accessors
 * and clear the flag with finishLoading.
 */
package cn.zhui.client1821936.view;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.component.LoadMoreListView;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicFinishLoadingRunnable;
import unnamed.FriendDynamicLoadTask;
import unnamed.FriendDynamicMoreTask;
import unnamed.FriendDynamicPage;
import unnamed.ItemBinder;
import unnamed.ReloadCallback;
import unnamed.ScrollListener;

/**
 * The reader's friend dynamics (action 200222): the next page loads as the list reaches its end,
 * until the last; the screen's menu loads the first page again.
 */
public class WeShopFriendDynamicView extends FrameLayout implements ScrollListener, ReloadCallback {
    private final Handler handler = new Handler();
    private BaseActivity activity;
    private LoadMoreListView listView;
    /**
     * Raw list shared with the adapter. The tasks may replace it through setDynamics.
     */
    private ArrayList dynamics;
    private FriendDynamicAdapter adapter;
    private int pageIndex;
    private int pageCount;
    /**
     * Set before any load starts and cleared only by finishLoading. While it is true, further
     * scroll events start nothing.
     */
    private boolean loading;

    public WeShopFriendDynamicView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, FriendDynamicPage page) {
        this.activity = activity;
        dynamics = page.dynamics;
        pageIndex = page.pageInfo.pageIndex;
        pageCount = page.pageInfo.pageCount;
        listView = new LoadMoreListView(activity);
        // For example, on page 3 of 3 pageIndex >= pageCount holds, so the list starts marked as
        // being on its last page.
        listView.lastPage = pageIndex >= pageCount;
        adapter = new FriendDynamicAdapter(this, activity, dynamics);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ItemBinder(this));
        addView(listView);
        // After this line, a reload from the activity reaches this view's reload method.
        activity.reloadCallback = this;
    }

    public void reload() {
        loading = true;
        new Thread(new FriendDynamicLoadTask(this)).start();
    }

    /** At the list's end the next page loads; after the last one there is nothing left to load. */
    public void onScroll(int first, int visible, int total) {
        // Example: with 10 rows, the first visible at 6 and 4 visible, 6 + 4 >= 10, so the end has
        // been reached. An empty list (total 0) never triggers a load.
        if (total > 0 && first + visible >= total && !loading) {
            loading = true;
            if (listView.lastPage) {
                // Nothing is fetched here; a runnable is posted on the handler instead of a thread
                // being started.
                handler.post(new FriendDynamicFinishLoadingRunnable(this));
            } else {
                // Incremented before the task starts, so the task can read the page to fetch
                // through getPageIndex.
                pageIndex++;
                new Thread(new FriendDynamicMoreTask(this)).start();
            }
        }
    }

    /**
     * Clears the guard so the next scroll to the end, or a reload, can start a load.
     */
    public static void finishLoading(WeShopFriendDynamicView v) {
        v.loading = false;
    }

    public static BaseActivity getActivity(WeShopFriendDynamicView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopFriendDynamicView v) {
        return v.handler;
    }

    public static LoadMoreListView getListView(WeShopFriendDynamicView v) {
        return v.listView;
    }

    public static int getPageIndex(WeShopFriendDynamicView v) {
        return v.pageIndex;
    }

    public static void setPageIndex(WeShopFriendDynamicView v, int index) {
        v.pageIndex = index;
    }

    public static int getPageCount(WeShopFriendDynamicView v) {
        return v.pageCount;
    }

    public static void setPageCount(WeShopFriendDynamicView v, int count) {
        v.pageCount = count;
    }

    public static ArrayList getDynamics(WeShopFriendDynamicView v) {
        return v.dynamics;
    }

    public static void setDynamics(WeShopFriendDynamicView v, ArrayList dynamics) {
        v.dynamics = dynamics;
    }

    public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView v) {
        return v.adapter;
    }
}
