/*
 * A post's page inside a ScrollView: writer, text, a comments button and one ListView that shows
 * either the comments adapter or the replies adapter. show records which list is shown in loadType
 * (1 comments, 2 replies) and the id whose next page is loaded in weiboId, and sizes the list to
 * its rows; load shows the dialog and starts the shared WeiboDetailLoader on a new thread. The
 * static getters and setters expose the pages, adapters, result and handler to those helpers. init
 * must run before any other method.
 */
package cn.zhui.client1821936.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.AppUtil;
import unnamed.Comment;
import unnamed.HtmlPageResponse;
import unnamed.LoadingDialog;
import unnamed.LoadingItem;
import unnamed.WeiboCommentAdapter;
import unnamed.WeiboDetailClickListener;
import unnamed.WeiboDetailHandler;
import unnamed.WeiboDetailLoader;
import unnamed.WeiboListResult;

/**
 * A post (content page, show type 3): its writer, text and time above its comments, paged by the
 * list's last row. A tap on a comment lists its replies in the second list; the button brings the
 * comments back.
 */
public class WeiboDetailPageView extends ScrollView implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final WeiboDetailHandler handler = new WeiboDetailHandler(this);
    /**
     * One Runnable for all loads; each load starts a new Thread with it.
     */
    private final Runnable detailLoader = new WeiboDetailLoader(this);
    private BaseActivity activity;
    private LoadingDialog loadingDialog;
    private ListView listView;
    private WeiboCommentAdapter firstAdapter;
    private WeiboCommentAdapter secondAdapter;
    private WeiboListResult result;
    /**
     * Stays "" if the content data is not valid JSON or has no "WeiboID".
     */
    private String postId = "";
    private String weiboId;
    private int loadType;
    /**
     * Pages start at 1; the reply page goes back to 1 for each new comment.
     */
    private int firstPage = 1;
    private int secondPage = 1;

    public WeiboDetailPageView(Context context) {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item, HtmlPageResponse page) {
        this.activity = activity;
        loadingDialog = LoadingDialog.create(activity);
        try {
            // The post's id comes from the JSON in the content's data field; a parse failure is
            // only printed.
            postId = new JSONObject(page.content.data).optString("WeiboID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView writer = new TextView(activity);
        writer.setText(page.content.title);
        layout.addView(writer);
        TextView text = new TextView(activity);
        text.setText(Html.fromHtml(page.content.html));
        layout.addView(text);
        layout.addView(AppUtil.button(activity, R.string.tab_comments, this));
        listView = new ListView(activity);
        listView.setOnItemClickListener(this);
        layout.addView(listView);
        addView(layout);
        firstAdapter = new WeiboCommentAdapter(activity);
        secondAdapter = new WeiboCommentAdapter(activity);
        firstAdapter.items.add(new LoadingItem(activity.getString(R.string.load_list_more)));
        // Shows the comments list before loading, so loadType and weiboId are set when the loader
        // starts.
        show(1, postId);
        load();
    }

    public void onClick(View button) {
        // Switches back to the comments without loading; their rows and page are kept.
        show(1, postId);
    }

    /** The last row loads the next page; a comment's row lists its replies. */
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        // In the comments list a comment tap opens its replies: the reply list is cleared to one
        // load-more row, its page reset to 1, and the comment id becomes weiboId.
        if (loadType == 1 && item instanceof Comment) {
            secondAdapter.items.clear();
            secondAdapter.items.add(new LoadingItem(activity.getString(R.string.load_list_more)));
            secondPage = 1;
            show(2, String.valueOf(((Comment) item).commentId));
        } else if (!(item instanceof LoadingItem)) {
            // Any row other than the load-more row does nothing, including a reply tapped in the
            // reply list.
            return;
        }
        // Reached for the load-more row or a new reply list, and loads its next page.
        load();
    }

    private void show(int type, String id) {
        loadType = type;
        weiboId = id;
        listView.setAdapter(type == 1 ? firstAdapter : secondAdapter);
        // Resized on each switch, since the two adapters hold different rows.
        setListViewHeightBasedOnChildren(listView);
    }

    private void load() {
        loadingDialog.show();
        new Thread(detailLoader).start();
    }

    /** A refused load: its message, its actions and a row that loads again. */
    public void showResult(BaseActivity activity, ApiResult status) {
        // The dialog's rows are the result's labels; the click listener gets the result and the
        // same labels.
        CharSequence[] labels = status.labels(activity);
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(labels, new WeiboDetailClickListener(this, status, activity, labels)).show();
    }

    /** The list is as tall as its rows, so that the page scrolls as a whole. */
    public void setListViewHeightBasedOnChildren(ListView list) {
        int height = 0;
        // Sums each row's natural height plus a divider: 3 rows of 100 px with 2 px dividers give
        // 306 px. The list must already have layout params, which init ensures by adding it to the
        // layout before the first show.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // measure(0, 0) passes UNSPECIFIED both ways, so each row takes its own wanted size.
            row.measure(0, 0);
            height += row.getMeasuredHeight() + list.getDividerHeight();
        }
        list.getLayoutParams().height = height;
        list.requestLayout();
    }

    public static BaseActivity getActivity(WeiboDetailPageView v) {
        return v.activity;
    }

    public static Runnable getDetailLoader(WeiboDetailPageView v) {
        return v.detailLoader;
    }

    public static WeiboDetailHandler getHandler(WeiboDetailPageView v) {
        return v.handler;
    }

    public static LoadingDialog getLoadingDialog(WeiboDetailPageView v) {
        return v.loadingDialog;
    }

    public static int getLoadType(WeiboDetailPageView v) {
        return v.loadType;
    }

    public static String getWeiboId(WeiboDetailPageView v) {
        return v.weiboId;
    }

    public static int getFirstPage(WeiboDetailPageView v) {
        return v.firstPage;
    }

    public static int getSecondPage(WeiboDetailPageView v) {
        return v.secondPage;
    }

    public static void setFirstPage(WeiboDetailPageView v, int page) {
        v.firstPage = page;
    }

    public static void setSecondPage(WeiboDetailPageView v, int page) {
        v.secondPage = page;
    }

    public static WeiboListResult getResult(WeiboDetailPageView v) {
        return v.result;
    }

    public static void setResult(WeiboDetailPageView v, WeiboListResult result) {
        v.result = result;
    }

    public static WeiboCommentAdapter getFirstAdapter(WeiboDetailPageView v) {
        return v.firstAdapter;
    }

    public static WeiboCommentAdapter getSecondAdapter(WeiboDetailPageView v) {
        return v.secondAdapter;
    }

    public static ListView getListView(WeiboDetailPageView v) {
        return v.listView;
    }
}
