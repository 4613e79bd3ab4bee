/*
 * Shows a goods' comments in a list that pages in more rows as the reader nears its end, under a
 * bar holding a toggle, a text box and a send button. Loading, toggling and posting run on worker
 * threads built from runnables that are given this view. Those runnables reach the view's state
 * through the static accessors below. Their results come back to the UI through the view's
 * Handler, either by updateList or by runnables posted to it. The paging state they share is
 * currentPage, pageCount and the loading flag, and the reply state is the prefix and the two reply
 * ids.
 */
package cn.zhui.client1821936.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.LoadMoreListView;
import unnamed.ActionItem;
import unnamed.AppendCommentsRunnable;
import unnamed.Comment;
import unnamed.CommentAdapter;
import unnamed.CommentListDismissListener;
import unnamed.CommentListLoader;
import unnamed.CommentListReloadRunnable;
import unnamed.CommentListResultListener;
import unnamed.CommentPage;
import unnamed.CommentSubmitter;
import unnamed.ItemBinder;
import unnamed.LoadCommentsRunnable;
import unnamed.LoadingDialog;
import unnamed.RefreshCommentsRunnable;
import unnamed.ScrollListener;

/**
 * The comments of a goods, paged as the list scrolls, with a box to post one or reply; type 222
 * lists them for approval. Its action's url is the list's address, its parameters pick the goods.
 */
public class WeShopCommentListView extends LinearLayout implements View.OnClickListener, ScrollListener {
    private final BaseActivity activity;
    private final ActionItem actionItem;
    private final String baseUrl;
    /**
     * Bound to the looper of the thread that builds the view, so runnables posted to it from any
     * worker thread run there.
     */
    private final Handler handler = new Handler();
    private final ProgressDialog progressDialog;
    private final ImageView toggleImage;
    private final EditText commentEdit;
    private final LoadMoreListView listView;
    private final ItemBinder itemBinder = new ItemBinder(this);
    /**
     * The same list object is handed to the adapter in the constructor and returned by
     * getComments.
     */
    private final ArrayList<Comment> comments = new ArrayList<Comment>();
    private CommentAdapter adapter;
    private CommentPage commentPage;
    /**
     * Pages are counted from 1; a value of 1 or less makes isRefreshing report that the next load
     * replaces the list rather than appends to it.
     */
    private long currentPage = 1;
    private long pageCount;
    /**
     * Set before a page load starts and cleared only through setLoading, so scroll events during a
     * load don't start a second one.
     */
    private boolean loading;
    private boolean showingOwn;
    private String replyPrefix;
    private long replyCommentId;
    private long replyUserId;

    public WeShopCommentListView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.actionItem = item;
        baseUrl = item.url;
        setOrientation(VERTICAL);
        progressDialog = LoadingDialog.create(activity);
        LinearLayout bar = new LinearLayout(activity);
        toggleImage = new ImageView(activity);
        toggleImage.setImageResource(R.drawable.comments_all);
        toggleImage.setOnClickListener(this);
        bar.addView(toggleImage);
        commentEdit = new EditText(activity);
        bar.addView(commentEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText(R.string.send);
        send.setOnClickListener(this);
        bar.addView(send);
        addView(bar);
        listView = new LoadMoreListView(activity);
        listView.setOnScrollListener(itemBinder);
        adapter = new CommentAdapter(this, activity, itemBinder, comments);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The activity hands later results to this listener, which replaces whatever listener it
        // held before.
        activity.resultListener = new CommentListResultListener(this);
        // Posted rather than called, so the first load runs after the constructor has returned and
        // the whole view exists.
        handler.post(new CommentListReloadRunnable(this));
    }

    /** The toggle shows the reader's own comments or all; the button posts the box's text. */
    public void onClick(View view) {
        // Any click that isn't on the toggle, which here can only be the send button, goes to the
        // submitter.
        if (view == toggleImage) {
            // The dialog is shown on the UI thread before the loader thread starts, so it is
            // already up while the loader runs.
            progressDialog.show();
            new Thread(new CommentListLoader(this)).start();
        } else {
            new Thread(new CommentSubmitter(this)).start();
        }
    }

    public void onScroll(int first, int visible, int total) {
        // Loads the next page once the last visible row reaches the end: first 10, visible 5,
        // total 15 gives 15 >= 15, so page 1 becomes 2. The total > 0 check keeps an empty list (0
        // + 0 >= 0) from triggering a load, and the loading flag and the list's lastPage stop
        // repeats.
        if (total > 0 && first + visible >= total && !loading && !listView.lastPage) {
            // Incremented before the load, so the loader reads the page to fetch through
            // getCurrentPage, and isRefreshing is false for every page after the first.
            currentPage++;
            loadComments(this);
        }
    }

    public static void loadComments(WeShopCommentListView v) {
        // Set on the calling thread before the worker starts, so the very next onScroll already
        // sees it.
        v.loading = true;
        new Thread(new LoadCommentsRunnable(v)).start();
    }

    public static void refreshComments(WeShopCommentListView v) {
        new Thread(new RefreshCommentsRunnable(v)).start();
    }

    public static void updateList(WeShopCommentListView v) {
        // Callable from worker threads: the append itself runs later on the handler's thread.
        v.handler.post(new AppendCommentsRunnable(v));
    }

    public static void showMessage(WeShopCommentListView v, Context context, String message) {
        // The OK button's listener is given this view, so dismissing the prompt can act on it.
        new AlertDialog.Builder(context).setTitle(R.string.prompt).setMessage(message)
                .setPositiveButton(R.string.ok, new CommentListDismissListener(v)).show();
    }

    /** A first page replaces the comments shown. */
    public static boolean isRefreshing(WeShopCommentListView v) {
        return v.currentPage <= 1;
    }

    public static ActionItem getActionItem(WeShopCommentListView v) {
        return v.actionItem;
    }

    public static BaseActivity getActivity(WeShopCommentListView v) {
        return v.activity;
    }

    public static CommentAdapter getAdapter(WeShopCommentListView v) {
        return v.adapter;
    }

    /**
     * Only stores the reference; it doesn't call setAdapter on the list view.
     */
    public static void setAdapter(WeShopCommentListView v, CommentAdapter adapter) {
        v.adapter = adapter;
    }

    public static String getBaseUrl(WeShopCommentListView v) {
        return v.baseUrl;
    }

    public static boolean isShowingOwn(WeShopCommentListView v) {
        return v.showingOwn;
    }

    public static void setShowingOwn(WeShopCommentListView v, boolean own) {
        v.showingOwn = own;
    }

    public static EditText getCommentEdit(WeShopCommentListView v) {
        return v.commentEdit;
    }

    public static CommentPage getCommentPage(WeShopCommentListView v) {
        return v.commentPage;
    }

    public static void setCommentPage(WeShopCommentListView v, CommentPage page) {
        v.commentPage = page;
    }

    public static ArrayList<Comment> getComments(WeShopCommentListView v) {
        return v.comments;
    }

    public static long getCurrentPage(WeShopCommentListView v) {
        return v.currentPage;
    }

    public static void setCurrentPage(WeShopCommentListView v, long page) {
        v.currentPage = page;
    }

    public static long getPageCount(WeShopCommentListView v) {
        return v.pageCount;
    }

    public static void setPageCount(WeShopCommentListView v, long count) {
        v.pageCount = count;
    }

    public static Handler getHandler(WeShopCommentListView v) {
        return v.handler;
    }

    public static InputMethodManager getInputMethodManager(WeShopCommentListView v) {
        // Looked up from the activity again on each call.
        return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ItemBinder getItemBinder(WeShopCommentListView v) {
        return v.itemBinder;
    }

    public static void setLoading(WeShopCommentListView v, boolean loading) {
        v.loading = loading;
    }

    public static LoadMoreListView getListView(WeShopCommentListView v) {
        return v.listView;
    }

    public static ProgressDialog getProgressDialog(WeShopCommentListView v) {
        return v.progressDialog;
    }

    public static ImageView getToggleImage(WeShopCommentListView v) {
        return v.toggleImage;
    }

    public static String getReplyPrefix(WeShopCommentListView v) {
        return v.replyPrefix;
    }

    public static void setReplyPrefix(WeShopCommentListView v, String prefix) {
        v.replyPrefix = prefix;
    }

    public static long getReplyCommentId(WeShopCommentListView v) {
        return v.replyCommentId;
    }

    public static void setReplyCommentId(WeShopCommentListView v, long id) {
        v.replyCommentId = id;
    }

    public static long getReplyUserId(WeShopCommentListView v) {
        return v.replyUserId;
    }

    public static void setReplyUserId(WeShopCommentListView v, long id) {
        v.replyUserId = id;
    }
}
