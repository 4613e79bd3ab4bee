/*
 * Shows a prompt and a confirm button for one order. A tap sends the item's action parameters to
 * the order-finish page on a background thread. The answer is handed back to the UI thread through
 * the handler, which either shows the server's message, runs the confirm callback and closes the
 * activity, or shows the failure message. The constructor also installs a key callback on the
 * activity, so the back key is handled by a listener holding this view.
 */
package cn.zhui.client1821936.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.AppUtil;
import unnamed.ClickCallback;
import unnamed.FinishClickListener;
import unnamed.FinishResultListener;
import unnamed.HttpClient;

/**
 * Confirms the receipt of an order (action 200112, "&OrderID=" in its parameters), which finishes it
 * at the server; leaving by the confirmation or by the back key returns 1.
 */
public class WeShopFinishView extends LinearLayout implements View.OnClickListener {
    private final BaseActivity activity;
    private final ActionItem item;
    /**
     * Created on the constructing UI thread, so runnables posted to it from the request thread run
     * where dialogs and the activity may be touched.
     */
    private final Handler handler = new Handler();
    /**
     * Run only after a successful finish, before the activity is closed.
     */
    private final ClickCallback confirmCallback = new FinishClickListener(this);

    public WeShopFinishView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        setOrientation(VERTICAL);
        TextView prompt = new TextView(activity);
        prompt.setText(R.string.finish_prompt);
        addView(prompt);
        addView(AppUtil.button(activity, R.string.finish_confirm, this));
        // Replaces whatever key callback the activity had, and the listener can reach the activity
        // through getActivity.
        activity.keyCallback = new FinishResultListener(this);
    }

    public void onClick(View v) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The URL is base URL, page path, '?', the item's parameters, then the common
                    // parameters. Only the StatusInfo object of the JSON answer is read.
                    final ApiResult status = new ApiResult(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "")
                            + "/weshop/order/WsOrderFinish." + AppConfig.pageExt + "?" + item.actionParam
                            + AppConfig.getCommonParams(activity), 0, false, true).optJSONObject("StatusInfo"));
                    handler.post(new Runnable() {
                        public void run() {
                            if (status.success) {
                                ActionLauncher.showMessage(activity, status.message, status);
                                confirmCallback.onConfirm();
                                // The order of steps matters: the message is shown and the
                                // callback runs before the activity is finished.
                                activity.finish();
                            } else {
                                activity.showMessage(status.message, status);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failed request is only logged, so nothing is shown and the screen stays as
                    // it was.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static Activity getActivity(WeShopFinishView v) {
        return v.activity;
    }
}
