/*
 * Fetches a form on a background thread and builds one row for each of its entries. Check boxes
 * and text boxes are recorded in step, as name and input, and getActionData turns them into query
 * text. runAction sends that text on a worker thread, and showResult lists the answer's actions
 * with a more row and a close row. Results come back through handler, and the same loading dialog
 * covers both requests.
 */
package cn.zhui.client1821936.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionCheckBoxView;
import unnamed.ActionDialogClickListener;
import unnamed.ActionEditView;
import unnamed.ActionImageClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemView;
import unnamed.ActionList;
import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.CommentTextWatcher;
import unnamed.HttpClient;
import unnamed.ImageActionItem;
import unnamed.LoadingDialog;

/**
 * A form (action 200172): check boxes, text boxes and rows with a picture, whose buttons run the
 * form's first action with what was filled in; the answer offers its actions in a list.
 */
public class ActionView extends LinearLayout {
    private final BaseActivity activity;
    /**
     * Bound to the thread that creates the view, so the request threads post their results back to
     * it.
     */
    private final Handler handler = new Handler();
    private final LoadingDialog progressDialog;
    /**
     * addInput fills names and inputs together, so index i of one always matches index i of the
     * other.
     */
    private final ArrayList<String> names = new ArrayList<String>();
    private final ArrayList<Object> inputs = new ArrayList<Object>();
    private final ActionData actionData = new ActionData();
    /**
     * Set by runAction, so getLoadRunnable hands out the same request, with the same parameters,
     * again.
     */
    private Runnable loadRunnable;

    /** What the form sends: its fields as query parameters. */
    public static class ActionData {
        public String param;
    }

    public ActionView(BaseActivity activity, final ActionItem item) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        progressDialog = LoadingDialog.create(activity);
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The form's address is the base URL, then the WsActionForm page, then the
                    // item's actionParam, then the common parameters.
                    final JSONObject form = HttpClient.request(ActionView.this.activity, AppConfig.getBaseUrl(ActionView.this.activity, "")
                            + "/weshop/app/WsActionForm." + AppConfig.pageExt + "?" + item.actionParam
                            + AppConfig.getCommonParams(ActionView.this.activity), 0, false, true);
                    handler.post(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            // The dialog closes before the rows are built.
                            build(form.optJSONArray("Rows"), new ActionList(form.optJSONArray("Actions")));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        }).start();
    }

    private void build(JSONArray rows, ActionList actions) {
        // The null check in the loop condition leaves a form without a Rows array empty.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            String type = row.optString("Type");
            // The Type picks the row: "check", "edit", and anything else, a missing Type included,
            // becomes a picture row.
            if (type.equals("check")) {
                ActionCheckBoxView check = new ActionCheckBoxView(this, activity);
                check.checkBox.setText(row.optString("Title"));
                addInput(row, check.checkBox);
                addView(check);
            } else if (type.equals("edit")) {
                ActionEditView edit = new ActionEditView(this, activity);
                edit.editText.setHint(row.optString("Title"));
                edit.editText.addTextChangedListener(new CommentTextWatcher(this, edit));
                // Its button runs the form's action list, as the buttons of the picture rows do.
                edit.button.setOnClickListener(new ActionItemClickListener(this, actions));
                // Only the text box is recorded, not its button.
                addInput(row, edit.editText);
                addView(edit);
            } else {
                // Picture rows add no input, so nothing of theirs goes into getActionData's query
                // text.
                ActionItemView itemView = new ActionItemView(this, activity);
                itemView.actionButton.setText(row.optString("Title"));
                itemView.actionButton.setOnClickListener(new ActionItemClickListener(this, actions));
                activity.imageLoader.loadImage(activity, row.optString("ImageUrl"), itemView.avatar, 0, 0, null, 0);
                ImageActionItem image = new ImageActionItem();
                image.sourceId = row.optString("ImageUrl");
                // A tap on the picture passes along an item whose sourceId is the row's image URL.
                itemView.avatar.setOnClickListener(new ActionImageClickListener(this, image));
                addView(itemView);
            }
        }
    }

    private void addInput(JSONObject row, Object input) {
        // A row without a Name records an empty name.
        names.add(row.optString("Name"));
        inputs.add(input);
    }

    /** Sends the form to the action and offers the actions of its answer. */
    public static void runAction(final ActionView v, final Activity activity, final ActionItem item, final String param) {
        // Stored on the view before the thread starts, so getLoadRunnable returns this very
        // request.
        v.loadRunnable = new Runnable() {
            public void run() {
                try {
                    // The address is the base URL, then the item's pageUrl, then "?", then its
                    // actionParam, then param (which getActionData starts with '&'), then the
                    // common parameters. Only the StatusInfo object of the answer is read.
                    final ApiResult result = new ApiResult(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "")
                            + item.pageUrl + "?" + item.actionParam + param + AppConfig.getCommonParams(activity), 0, false, true)
                            .optJSONObject("StatusInfo"));
                    v.handler.post(new Runnable() {
                        public void run() {
                            v.progressDialog.dismiss();
                            v.showResult(result);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    v.progressDialog.dismiss();
                }
            }
        };
        v.progressDialog.show();
        new Thread(v.loadRunnable).start();
    }

    private void showResult(ApiResult result) {
        int count = result.actions.size();
        // One extra row for close, plus one for more while the result is not complete. With three
        // actions there are 4 rows when the result is complete and 5 when it is not.
        CharSequence[] labels = new CharSequence[count + (result.complete ? 1 : 2)];
        for (int i = 0; i < count; i++) {
            labels[i] = result.actions.get(i).title;
        }
        if (!result.complete) {
            // The more row sits right after the actions, at index count; close always takes the
            // last index.
            labels[count] = activity.getString(R.string.more);
        }
        labels[labels.length - 1] = activity.getString(R.string.close);
        new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(labels, new ActionDialogClickListener(this, result, labels)).show();
    }

    public static ActionData getActionData(ActionView v) {
        // Example: names agree and note, with agree checked and "a b" typed, give
        // "&agree=1&note=a%20b".
        StringBuilder param = new StringBuilder();
        for (int i = 0; i < v.names.size(); i++) {
            Object input = v.inputs.get(i);
            // Check boxes send 1 or 0; every other input is taken as an EditText, and its text is
            // URL-encoded.
            param.append('&').append(v.names.get(i)).append('=').append(input instanceof CheckBox
                    ? (((CheckBox) input).isChecked() ? "1" : "0") : Uri.encode(((EditText) input).getText().toString()));
        }
        // The same ActionData object is reused, and its param is overwritten on every call.
        v.actionData.param = param.toString();
        return v.actionData;
    }

    public static BaseActivity getActivity(ActionView v) {
        return v.activity;
    }

    public static LoadingDialog getProgressDialog(ActionView v) {
        return v.progressDialog;
    }

    public static Runnable getLoadRunnable(ActionView v) {
        return v.loadRunnable;
    }
}
