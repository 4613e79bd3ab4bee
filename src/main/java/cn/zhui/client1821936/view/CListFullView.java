/*
 * Loads a list page on a worker thread through one shared load runnable, and shows it in a
 * ListView above a loading text. The paging and reload state lives here; the load runnable, scroll
 * listener and update runnable are given this view and read and change that state through the
 * static accessors. onDataLoaded hands each page to the view's thread. The view also makes itself
 * the activity's reload and detail callbacks.
 */
package cn.zhui.client1821936.view;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.FullViewLoadCallback;
import unnamed.FullViewLoadRunnable;
import unnamed.FullViewRefreshCallback;
import unnamed.FullViewScrollListener;
import unnamed.FullViewUpdateRunnable;
import unnamed.GalleryData;
import unnamed.ItemBinder;

/**
 * A full list (action 200182) of a list page's sections or pictures, paged as it scrolls; a page
 * that fails shows its message as the list's one row.
 */
public class CListFullView extends LinearLayout {
    /**
     * Made on the thread that builds the view, so posted updates run there.
     */
    private final Handler handler = new Handler();
    private final BaseActivity activity;
    private final ActionItem item;
    private final ArrayList sections = new ArrayList();
    private final ArrayList imageEntries = new ArrayList();
    private final ListView listView;
    private final TextView loadingView;
    /**
     * One instance, started on a new thread for the first load and for each reload, and handed out
     * by getLoadRunnable.
     */
    private final Runnable loadRunnable = new FullViewLoadRunnable(this);
    private GalleryData data;
    /**
     * Pages count from 1; incrementPage moves it on, and reload sets it back.
     */
    private int currentPage = 1;
    private int pageCount;
    /**
     * Set to -1 at the start and after every reload.
     */
    private int lastScrollPosition = -1;
    private boolean loading;
    private boolean loadFailed;
    private boolean refreshing;

    public CListFullView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        setOrientation(VERTICAL);
        listView = new ListView(activity);
        listView.setOnScrollListener(new ItemBinder(new FullViewScrollListener(this)));
        // A height of 0 with a weight of 1 lets the list take all the room that the loading text
        // below it leaves.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        loadingView = new TextView(activity);
        loadingView.setText(R.string.loading);
        addView(loadingView);
        // These overwrite whatever callbacks the activity held, so the last list view built
        // receives the reload and detail calls.
        activity.reloadCallback = new FullViewLoadCallback(this);
        activity.detailCallback = new FullViewRefreshCallback(this);
        new Thread(loadRunnable).start();
    }

    public void onLoadFailed(ApiResult result) {
        // Marks the load as over and failed, and hides the loading text; the result itself is not
        // used here.
        loading = false;
        loadFailed = true;
        loadingView.setVisibility(GONE);
    }

    /** Loads the list again from its first page. */
    public static void reload(CListFullView v) {
        // Back to page 1 with no scroll position, and marked refreshing until finishRefresh or
        // setRefreshing clears the flag.
        v.currentPage = 1;
        v.lastScrollPosition = -1;
        v.refreshing = true;
        v.loadingView.setVisibility(VISIBLE);
        new Thread(v.loadRunnable).start();
    }

    public static void onDataLoaded(CListFullView v) {
        // The page count is taken from the newest page before the list update is posted to the
        // view's thread.
        v.pageCount = v.data.pageInfo.pageCount;
        v.handler.post(new FullViewUpdateRunnable(v));
    }

    public static void finishRefresh(CListFullView v) {
        v.refreshing = false;
    }

    public static BaseActivity getActivity(CListFullView v) {
        return v.activity;
    }

    public static ActionItem getItem(CListFullView v) {
        return v.item;
    }

    public static String getRequestParam(CListFullView v) {
        // Adds no extra parameter for this view.
        return "";
    }

    /** The size of a row's picture. */
    public static int getImageSize(CListFullView v) {
        // A quarter of the screen width: 270 pixels on a 1080-pixel screen.
        return v.activity.screenWidth / 4;
    }

    public static Handler getHandler(CListFullView v) {
        return v.handler;
    }

    public static GalleryData getData(CListFullView v) {
        return v.data;
    }

    public static void setData(CListFullView v, GalleryData data) {
        v.data = data;
    }

    public static ArrayList getSections(CListFullView v) {
        return v.sections;
    }

    public static ArrayList getImageEntries(CListFullView v) {
        return v.imageEntries;
    }

    public static ListView getListView(CListFullView v) {
        return v.listView;
    }

    public static View getLoadingView(CListFullView v) {
        return v.loadingView;
    }

    public static Runnable getLoadRunnable(CListFullView v) {
        return v.loadRunnable;
    }

    public static int getCurrentPage(CListFullView v) {
        return v.currentPage;
    }

    public static void incrementPage(CListFullView v) {
        v.currentPage++;
    }

    public static int getPageCount(CListFullView v) {
        return v.pageCount;
    }

    public static int getLastScrollPosition(CListFullView v) {
        return v.lastScrollPosition;
    }

    public static void setLastScrollPosition(CListFullView v, int position) {
        v.lastScrollPosition = position;
    }

    public static boolean isLoading(CListFullView v) {
        return v.loading;
    }

    public static void setLoading(CListFullView v, boolean loading) {
        v.loading = loading;
    }

    public static void setLoadFailed(CListFullView v, boolean failed) {
        v.loadFailed = failed;
    }

    public static boolean isRefreshing(CListFullView v) {
        return v.refreshing;
    }

    public static void setRefreshing(CListFullView v, boolean refreshing) {
        v.refreshing = refreshing;
    }
}
