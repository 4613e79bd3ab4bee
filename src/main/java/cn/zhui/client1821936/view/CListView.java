/*
 * Builds a home button above a list whose footer reads "loading", filled from the first page
 * handed to bind. Later pages are fetched by loadTask on a new thread and applied on the handler's
 * thread. bind must run before any load, because loadPage uses the activity, item and adapter that
 * only bind sets. currentPage counts the pages shown, and refreshList sets it to 0, so the next
 * load asks for page 1 and clears the old items first. The scroll listener and the activity
 * callbacks take this view and reach its state through the static accessors.
 */
package cn.zhui.client1821936.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CListAdapter;
import unnamed.HomeClickListener;
import unnamed.HttpClient;
import unnamed.ItemBinder;
import unnamed.ListActivityResultListener;
import unnamed.ListApplyDataCallback;
import unnamed.ListInfo;
import unnamed.ListReloadCallback;
import unnamed.ListScrollListener;
import unnamed.PageData;

/**
 * A list of actions (the favourites, action 261), paged as it scrolls, with the way home.
 */
public class CListView extends LinearLayout {
    private final Handler handler = new Handler();
    private BaseActivity activity;
    private ActionItem item;
    private CListAdapter adapter;
    private PageData pageData;
    private TextView footer;
    /**
     * Number of the last page applied; each request asks for currentPage + 1.
     */
    private int currentPage = 1;
    private int pageCount;
    /**
     * -1 until setLastIndex stores an index.
     */
    private int lastIndex = -1;
    /**
     * True from the start of loadPage until its result is applied on the handler or the request
     * throws.
     */
    private boolean loading;
    private final Runnable loadTask = new Runnable() {
        public void run() {
            loadPage();
        }
    };

    /**
     * Only sets the orientation; the children come later, in bind.
     */
    public CListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity activity, ActionItem item, ListInfo info) {
        this.activity = activity;
        this.item = item;
        pageData = info.pageData;
        pageCount = info.pageCount;
        Button home = new Button(activity);
        home.setText(R.string.menu_home);
        home.setOnClickListener(new HomeClickListener(this));
        addView(home);
        ListView list = new ListView(activity);
        footer = new TextView(activity);
        footer.setText(R.string.loading);
        footer.setVisibility(GONE);
        // The footer is added before the adapter is set, which older Android versions require for
        // footer views.
        list.addFooterView(footer);
        adapter = new CListAdapter(activity, info.items);
        list.setAdapter(adapter);
        list.setOnScrollListener(new ItemBinder(new ListScrollListener(this)));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // These replace the activity's listeners, so its results, detail data and reloads come to
        // this view.
        activity.resultListener = new ListActivityResultListener(this, item);
        activity.detailCallback = new ListApplyDataCallback(this);
        activity.reloadCallback = new ListReloadCallback(this);
        activity.applyPageData(pageData);
    }

    /** Loads the page after the current one, or the first after a refresh, and shows it. */
    private void loadPage() {
        // Set on the worker thread that runs the load.
        loading = true;
        try {
            // With currentPage 1 this asks for CurrentPage=2; after refreshList it is 0, so it
            // asks for 1. The page size is always 20.
            final ListInfo info = new ListInfo(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "")
                    + "/weshop/item/WsItemFavList." + AppConfig.pageExt + "?" + item.actionParam + "&CurrentPage="
                    + (currentPage + 1) + "&PageSize=20" + AppConfig.getCommonParams(activity), 0, false, true));
            handler.post(new Runnable() {
                public void run() {
                    if (info.status.success) {
                        // currentPage is 0 only after refreshList, so old items are cleared just
                        // as page 1 arrives, and the list is never empty while the request is in
                        // flight.
                        if (currentPage == 0) {
                            adapter.items.clear();
                        }
                        adapter.items.addAll(info.items);
                        // After a refresh this goes from 0 to 1.
                        currentPage++;
                        // Each response can change the page count used for later paging.
                        pageCount = info.pageCount;
                        adapter.notifyDataSetChanged();
                    } else {
                        // On failure currentPage stays, so the next load asks for the same page
                        // again.
                        activity.showMessage(info.status.message, info.status);
                    }
                    // The footer is hidden after success and after failure alike.
                    footer.setVisibility(GONE);
                    loading = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception clears the flag on the worker thread, and the footer is left as it was.
            loading = false;
        }
    }

    /** Loads the list again from its first page. */
    public static void refreshList(CListView v, BaseActivity activity) {
        v.currentPage = 0;
        new Thread(v.loadTask).start();
    }

    public static void showLoadingFooter(CListView v) {
        // Sets the text only and leaves the footer's visibility unchanged.
        v.footer.setText(R.string.loading);
    }

    public static View getFooter(CListView v) {
        return v.footer;
    }

    public static Runnable getLoadTask(CListView v) {
        return v.loadTask;
    }

    public static BaseActivity getActivity(CListView v) {
        return v.activity;
    }

    public static PageData getPageData(CListView v) {
        return v.pageData;
    }

    public static CListAdapter getListAdapter(CListView v) {
        return v.adapter;
    }

    public static int getLastIndex(CListView v) {
        return v.lastIndex;
    }

    public static void setLastIndex(CListView v, int index) {
        v.lastIndex = index;
    }

    public static int getCurrentPage(CListView v) {
        return v.currentPage;
    }

    public static int getPageCount(CListView v) {
        return v.pageCount;
    }

    public static boolean isLoading(CListView v) {
        return v.loading;
    }

    public static void setLoading(CListView v, boolean loading) {
        v.loading = loading;
    }
}
