/*
 * Keeps a list of messages with older pages above newer ones, and a send bar below it. The
 * constructor sets the loading flag and starts loadMoreTask on a thread to fetch page 1. The
 * scroll, send and key listeners are separate classes that reach the view's state through the
 * static accessors and can run loadMoreTask again for the next page. The loading flag is set by
 * startLoading before a fetch and cleared only after a page has been merged. pageIndex and
 * pageCount come from each answer's paging info.
 */
package cn.zhui.client1821936.view;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.Comment;
import unnamed.CommentPage;
import unnamed.EmptyClickListener;
import unnamed.HistoryScrollListener;
import unnamed.MessageAdapter;
import unnamed.MessageResultListener;
import unnamed.MessageSendClickListener;

/**
 * The private messages with a user (action 200221, "&ToUID=" in its parameters): the newest page,
 * older ones as the list reaches its top, and a box that sends one.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
    public MessageAdapter adapter;
    private final Handler handler = new Handler();
    private final BaseActivity activity;
    private final ActionItem session;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Raw list shared with MessageAdapter. New pages are inserted at index 0, so the list grows
     * upward.
     */
    private final ArrayList messages = new ArrayList();
    private final ListView listView;
    private final EditText input;
    /**
     * Empty until the first successful load; after that it holds the time of the last message in
     * the list.
     */
    private String lastTime = "";
    private int pageIndex;
    /**
     * Starts at 1 while pageIndex starts at 0, so before any answer arrives pageIndex < pageCount.
     */
    private int pageCount = 1;
    private boolean loading;

    /** Loads the page of messages before the oldest shown, and puts it above them; a failure is shown and loads no more. */
    private final Runnable loadMoreTask = new Runnable() {
        public void run() {
            CommentPage page = null;
            try {
                // Requests page pageIndex + 1 with 5 per page. The first run asks for page 1, and
                // once the answer sets pageIndex to 1, the next run asks for page 2.
                page = ApiClient.fetchCommentPage(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/user/WsMsgList."
                        + AppConfig.pageExt + "?" + session.actionParam, pageIndex + 1, 5);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied to a final local so the posted runnable can read it; null means the request
            // threw.
            final CommentPage history = page;
            handler.post(new Runnable() {
                public void run() {
                    if (history == null || !history.status.success) {
                        showMessage(WeShopMessageHistroyListView.this, activity, history == null
                                ? activity.getString(R.string.request_failed) : history.status.message);
                        // On failure, loading is not cleared and pageIndex is unchanged, so
                        // running the task again asks for the same page.
                        return;
                    }
                    pageIndex = history.paging.pageIndex;
                    pageCount = history.paging.pageCount;
                    // Each message goes to index 0 in turn, so a page is reversed above the
                    // existing rows: a page [a, b] on top of [x] gives [b, a, x].
                    for (Object message : history.comments) {
                        messages.add(0, message);
                    }
                    // Set only once. Later pages are inserted above, so the last element, and with
                    // it lastTime, does not change.
                    if (lastTime.length() == 0 && messages.size() > 0) {
                        lastTime = ((Comment) messages.get(messages.size() - 1)).time;
                    }
                    adapter.notifyDataSetChanged();
                    loading = false;
                }
            });
        }
    };

    public WeShopMessageHistroyListView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        session = item;
        setOrientation(VERTICAL);
        setOnClickListener(new EmptyClickListener(this));
        listView = new ListView(activity);
        adapter = new MessageAdapter(this, activity, messages);
        listView.setAdapter(adapter);
        // Height 0 with weight 1 gives the list all the height the send bar does not take.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(activity);
        input = new EditText(activity);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText(R.string.send);
        send.setOnClickListener(new MessageSendClickListener(this));
        bar.addView(send);
        addView(bar);
        // Replaces whatever key callback the activity had with a listener bound to this view.
        activity.keyCallback = new MessageResultListener(this);
        // The flag is set before the thread starts, so the first fetch counts as running from the
        // very start.
        startLoading(this);
        new Thread(loadMoreTask).start();
        // The scroll listener is attached only after the first fetch has been started.
        listView.setOnScrollListener(new HistoryScrollListener(this));
    }

    public String getMessage() {
        return input.getText().toString();
    }

    public void setMessage(String message) {
        input.setText(message);
    }

    public static void showMessage(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
        // The view argument is not used, and BaseActivity.showMessage gets no status object.
        activity.showMessage(message, null);
    }

    public static void startLoading(WeShopMessageHistroyListView v) {
        v.loading = true;
    }

    public static boolean isLoading(WeShopMessageHistroyListView v) {
        return v.loading;
    }

    public static int getPageIndex(WeShopMessageHistroyListView v) {
        return v.pageIndex;
    }

    public static int getPageCount(WeShopMessageHistroyListView v) {
        return v.pageCount;
    }

    public static Runnable getLoadMoreTask(WeShopMessageHistroyListView v) {
        return v.loadMoreTask;
    }

    public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
        return v.activity;
    }

    public static ActionItem getSession(WeShopMessageHistroyListView v) {
        return v.session;
    }

    public static Handler getHandler(WeShopMessageHistroyListView v) {
        return v.handler;
    }

    public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView v) {
        return v.dateFormat;
    }

    public static String getLastTime(WeShopMessageHistroyListView v) {
        return v.lastTime;
    }

    public static void setLastTime(WeShopMessageHistroyListView v, String time) {
        v.lastTime = time;
    }

    public static ArrayList getMessages(WeShopMessageHistroyListView v) {
        return v.messages;
    }

    public static ListView getListView(WeShopMessageHistroyListView v) {
        return v.listView;
    }
}
