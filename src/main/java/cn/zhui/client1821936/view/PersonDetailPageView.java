/*
 * Builds a vertical page with a header text above a list of cards, then loads the page off the UI
 * thread. init wires up the views, the shared card list, the loading dialog and the two callbacks
 * it hands to the activity, shows the dialog and starts the load task on a new thread. Results
 * come back two ways: loadContent posts the header html and the cards parsed from the page's data
 * onto the view's handler, and showResult dismisses the dialog and offers a choice list. The
 * static accessors let the task and callback classes read and change the view's state.
 */
package cn.zhui.client1821936.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.HtmlPageResponse;
import unnamed.LoadingDialog;
import unnamed.PersonCard;
import unnamed.PersonCloseCallback;
import unnamed.PersonDetailAdapter;
import unnamed.PersonDetailClickListener;
import unnamed.PersonLoadTask;
import unnamed.PersonRefreshCallback;

/**
 * A person's page (content page, show type 301): a line on the person above the cards of the
 * page's data, loaded again when it opens; a page that is not direct offers its actions.
 */
public class PersonDetailPageView extends LinearLayout {
    private final Handler handler = new Handler();
    /**
     * Raw list shared with the adapter built in init; loadContent refills this same object in
     * place and then notifies the adapter, so the adapter sees only changes made to this object.
     */
    private final ArrayList cards = new ArrayList();
    private BaseActivity activity;
    private ActionItem actionItem;
    private HtmlPageResponse data;
    private LoadingDialog progressDialog;
    /**
     * The task that init starts on a new thread, kept and exposed through getLoadRunnable.
     */
    private Runnable loadTask;
    /**
     * Cleared by showResult; otherwise it is set and read only through the static accessors.
     */
    private boolean loading;
    private TextView header;
    private PersonDetailAdapter adapter;

    public PersonDetailPageView(Context context) {
        super(context);
    }

    /**
     * The header and list are added before the load starts, and the dialog is shown before the
     * thread starts, so a quick result through showResult always has a dialog to dismiss. The
     * activity's detail and page callbacks are replaced with ones bound to this view.
     */
    public void init(BaseActivity activity, ActionItem item, HtmlPageResponse page) {
        this.activity = activity;
        actionItem = item;
        data = page;
        setOrientation(VERTICAL);
        header = new TextView(activity);
        addView(header);
        ListView list = new ListView(activity);
        adapter = new PersonDetailAdapter(this, activity, cards);
        list.setAdapter(adapter);
        addView(list);
        progressDialog = LoadingDialog.create(activity);
        loadTask = new PersonLoadTask(this);
        activity.detailCallback = new PersonRefreshCallback(this);
        activity.pageCallback = new PersonCloseCallback(this);
        progressDialog.show();
        // The load runs off the calling thread; its results come back through loadContent or
        // showResult.
        new Thread(loadTask).start();
    }

    /** Offers the actions of a page that is not direct, with a row that loads it again while it is not complete. */
    public void showResult(BaseActivity activity, ApiResult result) {
        loading = false;
        progressDialog.dismiss();
        CharSequence[] labels = result.labels(activity);
        new AlertDialog.Builder(activity).setTitle(R.string.prompt)
                .setItems(labels, new PersonDetailClickListener(this, result, activity, labels)).show();
    }

    /** Shows the page's html above the cards of its data. */
    public static void loadContent(final PersonDetailPageView v, BaseActivity activity, final String html) {
        // Posted to the handler created with this view, so the header and list change on that
        // handler's thread whichever thread calls this.
        v.handler.post(new Runnable() {
            public void run() {
                v.header.setText(Html.fromHtml(html));
                v.cards.clear();
                try {
                    // Parses the current page's data string as a JSON object; a missing or
                    // non-array "Cards" gives null, the loop is skipped and the list stays empty.
                    JSONArray list = new JSONObject(v.data.content.data).optJSONArray("Cards");
                    for (int i = 0; list != null && i < list.length(); i++) {
                        v.cards.add(new PersonCard(list.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                v.adapter.notifyDataSetChanged();
            }
        });
    }

    public static BaseActivity getActivity(PersonDetailPageView v) {
        return v.activity;
    }

    public static void setActivity(PersonDetailPageView v, BaseActivity activity) {
        v.activity = activity;
    }

    public static boolean isLoading(PersonDetailPageView v) {
        return v.loading;
    }

    public static void setLoading(PersonDetailPageView v, boolean loading) {
        v.loading = loading;
    }

    public static void setData(PersonDetailPageView v, HtmlPageResponse page) {
        v.data = page;
    }

    public static HtmlPageResponse getData(PersonDetailPageView v) {
        return v.data;
    }

    public static ActionItem getActionItem(PersonDetailPageView v) {
        return v.actionItem;
    }

    public static Handler getHandler(PersonDetailPageView v) {
        return v.handler;
    }

    public static LoadingDialog getProgressDialog(PersonDetailPageView v) {
        return v.progressDialog;
    }

    public static Runnable getLoadRunnable(PersonDetailPageView v) {
        return v.loadTask;
    }
}
