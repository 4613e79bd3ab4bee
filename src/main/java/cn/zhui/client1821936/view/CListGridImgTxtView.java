/*
 * A two-column grid of a list page's sections, loaded page by page on a worker thread through one
 * shared runnable behind a loading dialog. The runnable fetches currentPage. Then, on the view's
 * thread, it either shows the error through the activity or adds the page's sections, clearing
 * them first while refreshing, and hands the list to the adapter. The scroll listener and the
 * activity's callbacks are given this view and reach its state through the static accessors.
 */
package cn.zhui.client1821936.view;

import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.GalleryData;
import unnamed.GridImgTxtAdapter;
import unnamed.GridLoadCallback;
import unnamed.GridRefreshCallback;
import unnamed.GridScrollListener;
import unnamed.LoadingDialog;

/**
 * A grid of pictures with their titles (action 200183): a list page's sections, two a row, paged as
 * it scrolls; a tap on one opens its action.
 */
public class CListGridImgTxtView extends LinearLayout {
    private final Handler handler = new Handler();
    private final BaseActivity activity;
    private final ActionItem item;
    private final ArrayList gridItems = new ArrayList();
    private final GridImgTxtAdapter gridAdapter;
    private final LoadingDialog progressDialog;
    private int currentPage = 1;
    private int pageCount;
    private int lastScrollPosition = -1;
    private boolean loading;
    private boolean refreshing;
    /**
     * Shared by the first load, by reloads and by whoever calls getLoadRunnable; it reads
     * currentPage only when it runs.
     */
    private final Runnable loadRunnable = new Runnable() {
        public void run() {
            // Set on the worker thread and cleared only in the posted step.
            loading = true;
            GalleryData page = null;
            String error = null;
            try {
                page = ApiClient.fetchList(activity, item, "", currentPage, 0, "");
                // A page whose result is not a success gives its message as the error; an
                // exception gives the exception's message and no page.
                error = page.result.success ? null : page.result.message;
            } catch (Exception e) {
                error = e.getMessage();
            }
            final GalleryData data = page;
            final String message = error;
            handler.post(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                    loading = false;
                    if (message != null) {
                        // The message is shown with the page's result, or with null when the fetch
                        // threw, and the items are left as they were.
                        activity.showMessage(message, data == null ? null : data.result);
                        return;
                    }
                    // While refreshing, the old items are dropped so page 1 replaces them;
                    // refreshing itself stays set until setRefreshing changes it.
                    if (refreshing) {
                        gridItems.clear();
                    }
                    gridItems.addAll(data.sections);
                    // The page count comes from the newest page.
                    pageCount = data.pageInfo.pageCount;
                    gridAdapter.setItems(gridItems);
                }
            });
        }
    };

    public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        GridView grid = new GridView(activity);
        grid.setNumColumns(2);
        // The adapter gets half the screen width per cell: 540 pixels on a 1080-pixel screen.
        gridAdapter = new GridImgTxtAdapter(activity, activity.screenWidth / 2);
        grid.setAdapter(gridAdapter);
        grid.setOnScrollListener(new GridScrollListener(this));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.reloadCallback = new GridLoadCallback(this);
        activity.detailCallback = new GridRefreshCallback(this);
        progressDialog = LoadingDialog.create(activity);
        progressDialog.show();
        new Thread(loadRunnable).start();
    }

    /** Loads the grid again from its first page. */
    public static void reload(CListGridImgTxtView v) {
        v.currentPage = 1;
        // Back to page 1 with no scroll position, with the dialog shown while the page loads.
        v.lastScrollPosition = -1;
        v.refreshing = true;
        v.progressDialog.show();
        new Thread(v.loadRunnable).start();
    }

    public static GridImgTxtAdapter getGridAdapter(CListGridImgTxtView v) {
        return v.gridAdapter;
    }

    public static ArrayList getGridItems(CListGridImgTxtView v) {
        return v.gridItems;
    }

    public static LoadingDialog getProgressDialog(CListGridImgTxtView v) {
        return v.progressDialog;
    }

    public static Runnable getLoadRunnable(CListGridImgTxtView v) {
        return v.loadRunnable;
    }

    public static int getCurrentPage(CListGridImgTxtView v) {
        return v.currentPage;
    }

    public static void incrementPage(CListGridImgTxtView v) {
        v.currentPage++;
    }

    public static int getPageCount(CListGridImgTxtView v) {
        return v.pageCount;
    }

    public static int getLastScrollPosition(CListGridImgTxtView v) {
        return v.lastScrollPosition;
    }

    public static void setLastScrollPosition(CListGridImgTxtView v, int position) {
        v.lastScrollPosition = position;
    }

    public static boolean isLoading(CListGridImgTxtView v) {
        return v.loading;
    }

    public static void setRefreshing(CListGridImgTxtView v, boolean refreshing) {
        v.refreshing = refreshing;
    }
}
