/*
 * Shows a list page in a Gallery beneath a list of columns, and loads pages through one shared
 * load task on a worker thread behind a loading dialog. The task, the handler and the listeners
 * are given this view and change its paging state through the static accessors. onLoadSuccess sets
 * the page count, wires a selection listener to the new data and posts the update. Picking a
 * column stores its actionParam as requestExtra; reloadData restarts from page 1 and leaves
 * requestExtra as it is. The view also makes itself the activity's detail and reload callbacks.
 */
package cn.zhui.client1821936.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONObject;

import cn.zhui.client1821936.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionSection;
import unnamed.ApiResult;
import unnamed.GalleryApplyDataCallback;
import unnamed.GalleryData;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryHandler;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryReloadCallback;
import unnamed.GalleryUpdateTask;
import unnamed.ImageEntry;
import unnamed.LoadingDialog;
import unnamed.TextListAdapter;

/**
 * A gallery (action 200181) of a list page's sections, products with their prices or news, or of
 * its pictures, a tap on one loads the gallery on it; paged as it moves on. Its columns above it
 * load it again on the picked one.
 */
public class CListGalleryView extends LinearLayout {
    /**
     * A GalleryHandler given this view, created on the thread that builds the view.
     */
    public final Handler handler = new GalleryHandler(this);
    private final BaseActivity activity;
    private final ActionItem item;
    private final ArrayList<ActionSection> sections = new ArrayList<ActionSection>();
    private final ArrayList<ImageEntry> imageEntries = new ArrayList<ImageEntry>();
    private final ListView columnList;
    private final Gallery gallery;
    /**
     * One task instance, started on a new thread for the first load and for each reload, and
     * handed out by getLoadTask.
     */
    private final Runnable loadTask = new GalleryLoadTask(this);
    private LoadingDialog loadingDialog;
    /**
     * An empty GalleryData rather than null, so readers have an object before the first page
     * arrives.
     */
    private GalleryData galleryData = new GalleryData(new JSONObject());
    /**
     * Empty until showColumns is called, so setSelectedItem before then gives an index of -1.
     */
    private ArrayList columns = new ArrayList();
    /**
     * Empty until a column is picked; after that, the picked column's actionParam.
     */
    private String requestExtra = "";
    /**
     * Stays -1 while no picked column has been found in columns.
     */
    private int selectedIndex = -1;
    private int currentPage = 1;
    private int pageCount;
    private boolean loading;
    private boolean refresh;
    /**
     * Starts true and changes only through setFirstLoad.
     */
    private boolean firstLoad = true;

    public CListGalleryView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        setOrientation(VERTICAL);
        columnList = new ListView(activity);
        addView(columnList);
        gallery = new Gallery(activity);
        // The gallery takes the rest of the height under the column list.
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // These overwrite whatever callbacks the activity held, so the last gallery view built
        // receives them.
        activity.detailCallback = new GalleryApplyDataCallback(this);
        activity.reloadCallback = new GalleryReloadCallback(this);
        loadingDialog = LoadingDialog.create(activity);
        loadingDialog.show();
        new Thread(loadTask).start();
    }

    /** Offers the actions of a failed page, with a row to try again while it is not complete. */
    public void showResultDialog(Activity activity, ApiResult result) {
        // Loading is marked over before the dialog opens.
        loading = false;
        // The rows come from the result itself.
        CharSequence[] labels = result.labels(activity);
        new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(labels, new GalleryDialogClickListener(this, result, activity, labels)).show();
    }

    public void showColumns(ArrayList columns) {
        this.columns = columns;
        // A new adapter on every call, so the list shows exactly the given columns.
        columnList.setAdapter(new TextListAdapter(this, columns));
    }

    /** Loads the gallery again from its first page. */
    public static void reloadData(CListGalleryView v) {
        v.currentPage = 1;
        // refresh stays true until setRefresh clears it.
        v.refresh = true;
        v.loadingDialog.show();
        new Thread(v.loadTask).start();
    }

    /** Pages on as its last picture is picked, then shows the page. */
    public static void onLoadSuccess(CListGalleryView v) {
        v.pageCount = v.galleryData.pageInfo.pageCount;
        // A new listener with the newest data on every page, so a selection reads the current page
        // rather than an earlier one.
        v.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(v, v.galleryData));
        v.handler.post(new GalleryUpdateTask(v));
    }

    public static void setSelectedItem(CListGalleryView v, ActionItem column) {
        // indexOf compares with equals. A column that is not in the list gives -1, but its
        // actionParam is still stored.
        v.selectedIndex = v.columns.indexOf(column);
        v.requestExtra = column.actionParam;
    }

    public static int getSelectedIndex(CListGalleryView v) {
        return v.selectedIndex;
    }

    public static String getRequestExtra(CListGalleryView v) {
        return v.requestExtra;
    }

    public static BaseActivity getActivity(CListGalleryView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(CListGalleryView v) {
        return v.item;
    }

    public static Runnable getLoadTask(CListGalleryView v) {
        return v.loadTask;
    }

    public static LoadingDialog getLoadingDialog(CListGalleryView v) {
        return v.loadingDialog;
    }

    public static void setLoadingDialog(CListGalleryView v, LoadingDialog dialog) {
        v.loadingDialog = dialog;
    }

    public static int getCurrentPage(CListGalleryView v) {
        return v.currentPage;
    }

    public static void setCurrentPage(CListGalleryView v, int page) {
        v.currentPage = page;
    }

    public static void nextPage(CListGalleryView v) {
        v.currentPage++;
    }

    public static int getPageCount(CListGalleryView v) {
        return v.pageCount;
    }

    public static boolean isLoading(CListGalleryView v) {
        return v.loading;
    }

    public static void setLoading(CListGalleryView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isRefresh(CListGalleryView v) {
        return v.refresh;
    }

    public static void setRefresh(CListGalleryView v, boolean refresh) {
        v.refresh = refresh;
    }

    public static void setFirstLoad(CListGalleryView v, boolean firstLoad) {
        v.firstLoad = firstLoad;
    }

    public static GalleryData getGalleryData(CListGalleryView v) {
        return v.galleryData;
    }

    public static void setGalleryData(CListGalleryView v, GalleryData data) {
        v.galleryData = data;
    }

    public static ArrayList<ActionSection> getSections(CListGalleryView v) {
        return v.sections;
    }

    public static ArrayList<ImageEntry> getImageEntries(CListGalleryView v) {
        return v.imageEntries;
    }

    public static Gallery getGallery(CListGalleryView v) {
        return v.gallery;
    }

    public static int getImageWidth(CListGalleryView v) {
        // Half the screen width wide and a third of it high: 360 by 240 pixels on a 720-pixel
        // screen.
        return v.activity.screenWidth / 2;
    }

    public static int getImageHeight(CListGalleryView v) {
        return v.activity.screenWidth / 3;
    }
}
