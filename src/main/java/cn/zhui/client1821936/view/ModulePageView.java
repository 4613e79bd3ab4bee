/*
 * bind stacks a vertical layout for native content under a web view, shows a loading dialog and
 * starts ModulePageFetchTask on a new thread. The fetch and later updates reach this view through
 * the static accessors. showContent posts ModulePageUpdater to the handler so that updates run on
 * the view's thread, and render replaces the native body with one button per action. The
 * activity's detail and page callbacks are replaced by ones bound to this view. The loading flag
 * is set through setLoading and cleared when a result dialog is shown.
 */
package cn.zhui.client1821936.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionLauncher;
import unnamed.ApiResult;
import unnamed.DownloadStartListener;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageCloseCallback;
import unnamed.ModulePageFetchTask;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageUpdater;
import unnamed.ModulePageWebViewClient;

/**
 * A module page (action 200170, "&PageID=" in its parameters): its html in a web view, or its
 * background and actions natively; a page that is not direct offers its actions in a list.
 */
public class ModulePageView extends FrameLayout {
    private final Handler handler = new Handler();
    private BaseActivity activity;
    private ActionItem item;
    private ModulePage pageData;
    private LoadingDialog progressDialog;
    private LinearLayout contentView;
    private WebView webView;
    /**
     * Kept after bind so the same fetch can be run again through getLoadRunnable.
     */
    private Runnable loadRunnable;
    private boolean loading;

    public ModulePageView(Context context) {
        super(context);
    }

    /** Shows the page of the action, loading its body again. */
    public void bind(BaseActivity activity, ActionItem item, ModulePage page) {
        this.activity = activity;
        this.item = item;
        pageData = page;
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        // Added before the web view, so in this frame the web view is drawn above it.
        addView(contentView);
        webView = new WebView(activity);
        webView.setWebViewClient(new ModulePageWebViewClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));
        addView(webView);
        progressDialog = LoadingDialog.create(activity);
        // Shown before the fetch starts; showResult or onPageCallback dismisses it.
        progressDialog.show();
        loadRunnable = new ModulePageFetchTask(this);
        activity.detailCallback = new ModulePageRefreshCallback(this);
        activity.pageCallback = new ModulePageCloseCallback(this);
        new Thread(loadRunnable).start();
    }

    /** The page's native body: a button for each of its actions. */
    public void render(ModulePage page, Activity activity) {
        // Clearing first keeps repeated renders from piling up buttons.
        contentView.removeAllViews();
        for (Object action : page.status.actions) {
            // The actions list is raw, so each element is cast; a final item per pass lets each
            // button launch its own action.
            final ActionItem item = (ActionItem) action;
            Button button = new Button(activity);
            button.setText(item.title);
            button.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    // Launches with the view's own activity field, not the render parameter.
                    ActionLauncher.launch(ModulePageView.this.activity, item, null);
                }
            });
            contentView.addView(button);
        }
    }

    /** Offers the actions of a result that is not direct, with a row to load more while some are left. */
    public void showResult(Activity activity, ApiResult result) {
        // The flag is cleared and the spinner dismissed before the dialog shows.
        loading = false;
        progressDialog.dismiss();
        CharSequence[] labels = result.labels(activity);
        new AlertDialog.Builder(activity).setTitle(R.string.prompt)
                .setItems(labels, new ActionItemClickListener(this, result, activity, labels)).show();
    }

    public static void showContent(ModulePageView v) {
        v.handler.post(new ModulePageUpdater(v));
    }

    public static void refreshLayout(ModulePageView v) {
        v.requestLayout();
    }

    /** The page leaves the screen: its loading spinner goes. */
    public static void onPageCallback(ModulePageView v) {
        v.progressDialog.dismiss();
    }

    public static BaseActivity getActivity(ModulePageView v) {
        return v.activity;
    }

    public static Runnable getLoadRunnable(ModulePageView v) {
        return v.loadRunnable;
    }

    public static LoadingDialog getProgressDialog(ModulePageView v) {
        return v.progressDialog;
    }

    public static boolean isLoading(ModulePageView v) {
        return v.loading;
    }

    public static void setLoading(ModulePageView v, boolean loading) {
        v.loading = loading;
    }

    public static void setPageData(ModulePageView v, ModulePage page) {
        v.pageData = page;
    }

    public static ModulePage getPageData(ModulePageView v) {
        return v.pageData;
    }

    public static String getUrl(ModulePageView v) {
        // item is set only in bind, so this must not be called before bind.
        return v.item.pageUrl;
    }

    public static String getParams(ModulePageView v) {
        return v.item.actionParam;
    }

    public static Handler getHandler(ModulePageView v) {
        return v.handler;
    }

    public static LinearLayout getContentView(ModulePageView v) {
        return v.contentView;
    }

    public static WebView getWebView(ModulePageView v) {
        return v.webView;
    }
}
