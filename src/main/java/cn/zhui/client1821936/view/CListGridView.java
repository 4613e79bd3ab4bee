/*
 * Builds a vertical layout with a menu toggle button, a hidden list of columns and a three-column
 * grid. It loads on a background thread at construction, again when the grid is scrolled to its
 * end, and again when a column is picked. Every load starts a new Thread on the one loadTask, and
 * the task and the grid helpers reach this view's state through the static accessors. The results
 * come back through onLoadComplete, which posts the menu update and a ListGridRefresher to the
 * handler, so the views change on the thread that built this view. The page, reset flag and
 * sortParam are always set before the thread is started.
 */
package cn.zhui.client1821936.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.ActionSection;
import unnamed.ApiResult;
import unnamed.AppUtil;
import unnamed.GalleryData;
import unnamed.ImageEntry;
import unnamed.ItemBinder;
import unnamed.ListGridLoader;
import unnamed.ListGridRefresher;
import unnamed.ListItemClickListener;
import unnamed.LoadingDialog;
import unnamed.PageInfo;
import unnamed.ScrollListener;

/**
 * A grid of pictures (action 200180): a list page's pictures, a tap on one filters the grid by it,
 * or its sections, a tap on one opens its action; paged as it scrolls. Its menu picks a column of
 * the page, which the grid loads again.
 */
public class CListGridView extends LinearLayout {
    /**
     * Bound to the looper of the thread that constructs the view, which is where posted menu and
     * grid updates run.
     */
    private final Handler handler = new Handler();
    private final BaseActivity activity;
    private final ActionItem item;
    private final ArrayList<ActionSection> sections = new ArrayList<ActionSection>();
    private final ArrayList<ImageEntry> entries = new ArrayList<ImageEntry>();
    private final LoadingDialog loadingDialog;
    private final ListView menu;
    private final GridView gridView;
    /**
     * One Runnable serves every load, whether it is the first page, a further page or a reload
     * after a column pick.
     */
    private final Runnable loadTask = new ListGridLoader(this);
    private GalleryData response;
    /**
     * Raw list, replaced as a whole by each response's columns; selectColumn finds the picked item
     * in it by indexOf.
     */
    private ArrayList columns = new ArrayList();
    private String sortParam = "";
    /**
     * Stays -1 until a column is picked; indexOf also yields -1 when the item is not in the
     * current columns.
     */
    private int selectedIndex = -1;
    private int page = 1;
    /**
     * Stays 0 until applyPagination copies it from a response, so onScroll cannot page before the
     * first result arrives (1 < 0 fails).
     */
    private int pageCount;
    private boolean loading;
    /**
     * True for a load that starts over at page 1 after a column pick, false for a load of a
     * further page.
     */
    private boolean reset;

    public CListGridView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        setOrientation(VERTICAL);
        addView(AppUtil.button(activity, R.string.menu, new OnClickListener() {
            public void onClick(View view) {
                // GONE gives up the menu's space, so the grid takes the freed height.
                menu.setVisibility(menu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        }));
        menu = new ListView(activity);
        menu.setVisibility(GONE);
        addView(menu);
        gridView = new GridView(activity);
        gridView.setNumColumns(3);
        gridView.setOnScrollListener(new ItemBinder(new ScrollListener() {
            public void onScroll(int first, int visible, int total) {
                // Pages only when the items overflow the screen, the last one is visible, pages
                // remain and no load runs. For example, total 30, visible 12 and first 18 give 18
                // + 12 = 30; with page 2 and pageCount 3, page becomes 3.
                if (visible < total && first + visible == total && page < pageCount && !loading) {
                    reset = false;
                    page++;
                    loadingDialog.show();
                    new Thread(loadTask).start();
                }
            }
        }));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The scroll callback reads this field when it fires, not when it is built, so it may be
        // assigned after the callback.
        loadingDialog = LoadingDialog.create(activity);
        loadingDialog.show();
        // First load, with page 1 and reset false.
        new Thread(loadTask).start();
    }

    /** Offers the actions of a failed page, with a row to try again while it is not complete. */
    public void showResult(Activity activity, ApiResult result) {
        // The spinner goes before the choice dialog, so the two never show together.
        loadingDialog.dismiss();
        CharSequence[] labels = result.labels(activity);
        new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(labels, new ListItemClickListener(this, result, activity, labels)).show();
    }

    public static void applyPagination(CListGridView v, PageInfo pagination) {
        // This value caps how far onScroll pages.
        v.pageCount = pagination.pageCount;
    }

    /** Loads the grid again on the picked column of the menu. */
    public static void selectColumn(CListGridView v, ActionItem item) {
        // Read before sortParam changes; the index is looked up in the columns of the last
        // response.
        v.selectedIndex = v.columns.indexOf(item);
        v.sortParam = item.actionParam;
        // A new column starts over at page 1, and reset marks the load as a restart rather than a
        // further page.
        v.page = 1;
        v.reset = true;
        v.loadingDialog.show();
        new Thread(v.loadTask).start();
    }

    public static void closeActionMenu(CListGridView v) {
        v.menu.setVisibility(GONE);
    }

    /** Shows the page's columns in the menu, then its pictures or sections in the grid. */
    public static void onLoadComplete(final CListGridView v) {
        // Both runnables go to the same handler and run in posting order, so the menu holds the
        // new columns before the refresher runs.
        v.handler.post(new Runnable() {
            public void run() {
                // Reads response when the post runs, so setResponse must come before
                // onLoadComplete.
                v.columns = v.response.columns;
                v.menu.setAdapter(new ActionListAdapter(v, v.columns));
            }
        });
        v.handler.post(new ListGridRefresher(v));
    }

    public static BaseActivity getActivity(CListGridView v) {
        return v.activity;
    }

    public static int getSelectedIndex(CListGridView v) {
        return v.selectedIndex;
    }

    public static ArrayList<ActionSection> getSections(CListGridView v) {
        return v.sections;
    }

    public static ArrayList<ImageEntry> getEntries(CListGridView v) {
        return v.entries;
    }

    public static int getItemSize(CListGridView v) {
        // One third of the screen width, matching the three columns; 720 pixels gives 240.
        return v.activity.screenWidth / 3;
    }

    public static Runnable getLoadTask(CListGridView v) {
        return v.loadTask;
    }

    public static LoadingDialog getLoadingDialog(CListGridView v) {
        return v.loadingDialog;
    }

    public static void setPage(CListGridView v, int page) {
        v.page = page;
    }

    public static int getPage(CListGridView v) {
        return v.page;
    }

    public static void setReset(CListGridView v, boolean reset) {
        v.reset = reset;
    }

    public static boolean isReset(CListGridView v) {
        return v.reset;
    }

    public static GalleryData getResponse(CListGridView v) {
        return v.response;
    }

    public static void setResponse(CListGridView v, GalleryData response) {
        v.response = response;
    }

    public static void setLoading(CListGridView v, boolean loading) {
        v.loading = loading;
    }

    public static ActionItem getItem(CListGridView v) {
        return v.item;
    }

    public static String getSortParam(CListGridView v) {
        return v.sortParam;
    }

    public static Handler getHandler(CListGridView v) {
        return v.handler;
    }

    public static GridView getGridView(CListGridView v) {
        return v.gridView;
    }
}
