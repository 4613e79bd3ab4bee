/*
 * Loads the response's html into a JavaScript-enabled web view, then lays a hidden toolbar at the
 * bottom, a back button at the top end and a tool button at the top start over it. init must run
 * after construction. The tool button's touches go to ContentTouchListener, which gets this view
 * and the item and can reach the public fields for position, screen height and flags. The view
 * makes itself the activity's result listener and sets a menu helper built on it. A file chosen
 * for the page's upload comes back through onActivityResult.
 */
package cn.zhui.client1821936.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AppConfig;
import unnamed.AppUtil;
import unnamed.ChooseFileChromeClient;
import unnamed.ContentShowMenuHelper;
import unnamed.ContentTouchListener;
import unnamed.HtmlPageResponse;

/**
 * A content page (showType 0): its html in a web view, with a tool button that can be dragged up and
 * down and, when tapped, gives way to a toolbar; a page's file upload gets the chosen file back.
 */
public class ContentShowView extends FrameLayout implements ActivityResultListener {
    public Activity context;
    /**
     * The callback waiting for a chosen file; null when none is pending.
     */
    public ValueCallback mUploadMessage;
    public Menu mMenu;
    /**
     * Empty until init copies the page's address; reloadMenu opens it.
     */
    public String OrgURL = "";
    public int webviewtool_y;
    public int screenHeight;
    public boolean canscroll;
    public boolean change;
    public View goback;
    public View menu;
    public View toolbar;
    private WebView webView;

    public ContentShowView(Context context) {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item, HtmlPageResponse response) {
        context = activity;
        OrgURL = response.content.url;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ChooseFileChromeClient(this, new WebChromeClient()));
        // The base URL lets relative links and resources in the html resolve against the app's
        // server.
        webView.loadDataWithBaseURL(AppConfig.getBaseUrl(activity, ""), response.content.html, "text/html", "utf-8", null);
        addView(webView);
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(AppUtil.button(activity, R.string.back, new OnClickListener() {
            public void onClick(View view) {
                back();
            }
        }));
        bar.addView(AppUtil.button(activity, R.string.close, new OnClickListener() {
            public void onClick(View view) {
                // Closing hides the toolbar and brings the two floating buttons back.
                toolbar.setVisibility(GONE);
                goback.setVisibility(VISIBLE);
                menu.setVisibility(VISIBLE);
            }
        }));
        toolbar = bar;
        // Hidden at first; only the back and tool buttons show.
        toolbar.setVisibility(GONE);
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        goback = AppUtil.button(activity, R.string.back, new OnClickListener() {
            public void onClick(View view) {
                back();
            }
        });
        addView(goback, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        menu = AppUtil.button(activity, R.string.tools, null);
        menu.setOnTouchListener(new ContentTouchListener(this, item));
        addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
        activity.setTitle(response.content.title);
        activity.resultListener = this;
        activity.menuHelper = new ContentShowMenuHelper(this);
    }

    private void back() {
        // Back steps through the web view's history first and finishes the activity only when
        // there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            context.finish();
        }
    }

    /** The screen's menu offers the page's original address when it has one. */
    public void reloadMenu(boolean hasOriginal) {
        // Group 1 holds only the open-original item, so removing it first keeps repeated calls
        // from adding duplicates; mMenu must be set before this is called.
        mMenu.removeGroup(1);
        if (hasOriginal) {
            mMenu.add(1, Menu.NONE, Menu.NONE, R.string.open_original).setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(OrgURL)));
        }
    }

    /** The file chosen for the page's upload (request 1) goes back to the page. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && mUploadMessage != null) {
            // A cancelled choice or missing data still answers the callback, with null.
            mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
            // Cleared so that a later result with request 1 and nothing pending is ignored.
            mUploadMessage = null;
        }
    }
}
