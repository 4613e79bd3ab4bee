/*
 * A shop's home screen: a bar with a category button and a search box that widens when tapped,
 * above a list that loads goods page by page on background threads. loadData fetches the category
 * groups on its own thread while loadShops and doSearch start the goods, resetting the query on
 * page 0 and starting a SearchItemsLoader. Scrolling to the end calls doSearch again while no load
 * runs and the list is not on its last page. The static getters and setters share the paging
 * state, rows and views with outside helpers, and UI work from other threads goes through the
 * handler.
 */
package cn.zhui.client1821936.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.LoadMoreListView;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ShopHomeDismissDialogListener;
import unnamed.GoodsItem;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.SearchBarTouchListener;
import unnamed.SearchBoxMotionListener;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchItemsLoader;
import unnamed.SearchResetTask;
import unnamed.ShopCategoryView;
import unnamed.ShopGroup;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeItem;
import unnamed.ShopHomeRefreshTask;
import unnamed.ShopLayoutUpdater;
import unnamed.ShowKeyboardTask;

/**
 * A shop's home (action 200010, "&shopId=" in its parameters): its goods two a row, paged as the
 * list scrolls, filtered by the category panel and searched by keyword.
 */
public class WeShopShopHomeView extends RelativeLayout implements View.OnClickListener, AbsListView.OnScrollListener {
    private final BaseActivity activity;
    private final ActionItem action;
    /**
     * Bound to the looper of the thread that builds the view; layout changes, the category groups
     * and the first refresh are all posted to it.
     */
    private final Handler handler = new Handler();
    private final RelativeLayout searchBar;
    private final Button categoryButton;
    private final EditText searchEdit;
    private final LoadMoreListView listView;
    private final ShopCategoryView categoryView;
    private final PopupWindow popup;
    private final ProgressDialog loadingDialog;
    /**
     * Null until setAdapter is called; onScroll loads nothing while it is null.
     */
    private ShopHomeAdapter adapter;
    private final ArrayList<GoodsItem> items = new ArrayList<GoodsItem>();
    /**
     * doSearch and addDisplayItems replace it rather than change it in place, so a list already
     * handed to the adapter keeps its rows.
     */
    private ArrayList<ShopHomeItem> displayItems = new ArrayList<ShopHomeItem>();
    private long categoryId;
    private String tag = "";
    private String keywords = "";
    /**
     * The keywords as they were when the current query started on page 0; later pages reuse it
     * even if setKeywords changes keywords in between.
     */
    private String query = "";
    /**
     * 0 means the next doSearch starts a new query; doSearch increments it before each load.
     */
    private int currentPage;
    private int pageCount;
    private int totalCount;
    private boolean firstLoad = true;
    /**
     * Set when a scroll starts a load, so further scroll events don't start another; only
     * setLoading clears it.
     */
    private boolean loading;
    private boolean searchFocused;

    public WeShopShopHomeView(BaseActivity activity, ActionItem action) {
        super(activity);
        this.activity = activity;
        this.action = action;
        // The layout itself takes focus, so the search box, which is not focusable until tapped,
        // does not get it first.
        setFocusableInTouchMode(true);
        requestFocus();
        searchBar = new RelativeLayout(activity);
        // Generated ids let the RIGHT_OF and BELOW rules below refer to the button and the bar.
        searchBar.setId(View.generateViewId());
        searchBar.setOnTouchListener(new SearchBarTouchListener(this));
        categoryButton = new Button(activity);
        categoryButton.setId(View.generateViewId());
        categoryButton.setText(R.string.categories);
        categoryButton.setOnClickListener(this);
        searchBar.addView(categoryButton);
        searchEdit = new EditText(activity);
        searchEdit.setHint(R.string.search_hint);
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Not focusable, so the first tap reaches onClick instead of opening the keyboard; onClick
        // makes it focusable.
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        LayoutParams editParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        editParams.addRule(RIGHT_OF, categoryButton.getId());
        searchBar.addView(searchEdit, editParams);
        addView(searchBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new LoadMoreListView(activity);
        listView.setOnScrollListener(this);
        listView.setOnTouchListener(new SearchBoxTouchListener(this));
        LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        listParams.addRule(BELOW, searchBar.getId());
        addView(listView, listParams);
        categoryView = new ShopCategoryView(this, activity);
        // Full-size popup holding the category panel, shown under the search bar by the category
        // button.
        popup = new PopupWindow(categoryView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        loadingDialog = LoadingDialog.create(activity);
        activity.touchCallback = new SearchBoxMotionListener(this);
        // The first refresh is posted rather than run here, so it happens after the constructor
        // returns.
        handler.post(new ShopHomeRefreshTask(this));
    }

    public void onClick(View view) {
        // Only the category button and the search box use this listener, so the other branch is a
        // tap on the search box.
        if (view == categoryButton) {
            handler.post(new SearchResetTask(this));
            popup.showAsDropDown(searchBar);
            categoryView.show();
        } else if (!searchFocused) {
            // Widens the box only on the first tap; resetSearch clears searchFocused so the next
            // tap widens it again.
            searchFocused = true;
            LayoutParams params = (LayoutParams) searchEdit.getLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            handler.post(new ShopLayoutUpdater(this, params));
            searchEdit.setFocusableInTouchMode(true);
            searchEdit.requestFocus();
            // A new Timer runs ShowKeyboardTask on its own thread 300 ms later, once the box has
            // been made focusable and asked for focus.
            new Timer().schedule(new ShowKeyboardTask(this), 300);
        }
    }

    public void onScroll(AbsListView view, int first, int visible, int total) {
        // Fires when the last row is visible: with 20 rows, 14 as the first visible and 6 visible,
        // 14 + 6 >= 20 starts a load; total > 0 keeps an empty list from loading.
        if (adapter != null && total > 0 && first + visible >= total && !loading && !listView.lastPage) {
            loading = true;
            doSearch(categoryId, "", tag);
        }
    }

    public void onScrollStateChanged(AbsListView view, int state) {
    }

    /** Loads the goods of the action's shop in the chosen category, from the first page. */
    public void loadShops(ActionItem item, String sort, String tag) {
        // Page 0 makes doSearch clear the old goods and take a new query.
        currentPage = 0;
        doSearch(categoryId, sort, tag);
    }

    /** Loads the next page; page 0 starts a new query with the keywords set. */
    public void doSearch(long categoryId, String sort, String tag) {
        if (currentPage == 0) {
            items.clear();
            // A new list instead of clear(), so the rows the adapter holds are left untouched.
            displayItems = new ArrayList<ShopHomeItem>();
            firstLoad = true;
            query = keywords;
        }
        // Incremented before the loader thread starts, so right after a reset the page is 1.
        currentPage++;
        loadingDialog.show();
        // The loader gets the category, tag and query snapshot and runs off the UI thread.
        new Thread(new SearchItemsLoader(this, categoryId, tag, query)).start();
    }

    /** Loads the categories of the shop, then its goods from the first page. */
    public static void loadData(final WeShopShopHomeView h) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Blocking request on this worker thread; the URL joins the base URL, the
                    // categories page with the configured extension, the action's parameters and
                    // the common parameters.
                    JSONArray list = HttpClient.request(h.activity, AppConfig.getBaseUrl(h.activity, "")
                            + "/weshop/shop/WsShopCategories." + AppConfig.pageExt + "?" + h.action.actionParam
                            + AppConfig.getCommonParams(h.activity), 0, true, false).optJSONArray("Groups");
                    final ArrayList<ShopGroup> groups = new ArrayList<ShopGroup>();
                    // A missing "Groups" array gives an empty group list.
                    for (int i = 0; list != null && i < list.length(); i++) {
                        groups.add(new ShopGroup(list.optJSONObject(i)));
                    }
                    // The panel is a view, so the groups are handed to it on the handler's thread.
                    h.handler.post(new Runnable() {
                        public void run() {
                            h.categoryView.setGroups(h.activity, groups);
                        }
                    });
                } catch (Exception e) {
                    // Any failure only prints the trace; the panel keeps what it had and the goods
                    // load regardless.
                    e.printStackTrace();
                }
            }
        }).start();
        // Runs at once on the calling thread without waiting for the categories, so both requests
        // run at the same time.
        h.loadShops(h.action, "", "");
    }

    /** Collapses an empty search box. */
    public static void resetSearch(WeShopShopHomeView h) {
        h.searchEdit.setText("");
        LayoutParams params = (LayoutParams) h.searchEdit.getLayoutParams();
        // The posted width change undoes the MATCH_PARENT set in onClick.
        params.width = LayoutParams.WRAP_CONTENT;
        h.handler.post(new ShopLayoutUpdater(h, params));
        h.searchEdit.setFocusable(false);
        h.searchFocused = false;
    }

    public static ArrayList<ShopHomeItem> buildItems(WeShopShopHomeView h, ArrayList<GoodsItem> goods) {
        ArrayList<ShopHomeItem> rows = new ArrayList<ShopHomeItem>();
        // Pairs goods into rows of two: 5 goods give rows (0, 1), (2, 3) and (4, null); an empty
        // list gives no rows. Pairing is within the given list only.
        for (int i = 0; i < goods.size(); i += 2) {
            ShopHomeItem row = new ShopHomeItem(h);
            row.leftItem = goods.get(i);
            row.rightItem = i + 1 < goods.size() ? goods.get(i + 1) : null;
            rows.add(row);
        }
        return rows;
    }

    public static void showLoadError(WeShopShopHomeView h, BaseActivity activity, String message) {
        // OK dismisses through ShopHomeDismissDialogListener; the dialog has no cancel button.
        new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
                .setPositiveButton(R.string.ok, new ShopHomeDismissDialogListener(h)).show();
    }

    /** Adds rows to a copy of those shown, which the adapter takes on the UI thread. */
    public static void addDisplayItems(WeShopShopHomeView h, ArrayList<ShopHomeItem> rows) {
        // With 4 rows shown and 3 added, the field becomes a new list of 7 while the adapter's old
        // list still has 4.
        h.displayItems = new ArrayList<ShopHomeItem>(h.displayItems);
        h.displayItems.addAll(rows);
    }

    public static ArrayList<ShopHomeItem> getDisplayItems(WeShopShopHomeView h) {
        return h.displayItems;
    }

    public static ArrayList<GoodsItem> getItems(WeShopShopHomeView h) {
        return h.items;
    }

    public static BaseActivity getActivity(WeShopShopHomeView h) {
        return h.activity;
    }

    public static ActionItem getAction(WeShopShopHomeView h) {
        return h.action;
    }

    public static ShopHomeAdapter getAdapter(WeShopShopHomeView h) {
        return h.adapter;
    }

    public static void setAdapter(WeShopShopHomeView h, ShopHomeAdapter adapter) {
        h.adapter = adapter;
    }

    public static long getCategoryId(WeShopShopHomeView h) {
        return h.categoryId;
    }

    public static void setCategoryId(WeShopShopHomeView h, long id) {
        h.categoryId = id;
    }

    public static String getTag(WeShopShopHomeView h) {
        return h.tag;
    }

    public static void setKeywords(WeShopShopHomeView h, String keywords) {
        h.keywords = keywords;
    }

    public static int getCurrentPage(WeShopShopHomeView h) {
        return h.currentPage;
    }

    public static void setCurrentPage(WeShopShopHomeView h, int page) {
        h.currentPage = page;
    }

    public static int getPageCount(WeShopShopHomeView h) {
        return h.pageCount;
    }

    public static void setPageCount(WeShopShopHomeView h, int count) {
        h.pageCount = count;
    }

    public static void setTotalCount(WeShopShopHomeView h, int count) {
        h.totalCount = count;
    }

    public static boolean isFirstLoad(WeShopShopHomeView h) {
        return h.firstLoad;
    }

    public static void setFirstLoad(WeShopShopHomeView h, boolean firstLoad) {
        h.firstLoad = firstLoad;
    }

    public static void setLoading(WeShopShopHomeView h, boolean loading) {
        h.loading = loading;
    }

    public static void setSearchFocused(WeShopShopHomeView h, boolean focused) {
        h.searchFocused = focused;
    }

    public static EditText getSearchEdit(WeShopShopHomeView h) {
        return h.searchEdit;
    }

    public static PopupWindow getPopup(WeShopShopHomeView h) {
        return h.popup;
    }

    public static LoadMoreListView getListView(WeShopShopHomeView h) {
        return h.listView;
    }

    public static ProgressDialog getLoadingDialog(WeShopShopHomeView h) {
        return h.loadingDialog;
    }

    public static Handler getHandler(WeShopShopHomeView h) {
        return h.handler;
    }

    public static int getScreenWidth(WeShopShopHomeView h) {
        return h.activity.screenWidth;
    }
}
