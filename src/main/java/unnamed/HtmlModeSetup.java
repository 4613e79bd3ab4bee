/*
 * Builds the HTML-mode screen of HtmlModeActivity. It resets the activity's text and URL, binds
 * the toolbar and its buttons through the activity's static setters, then configures and loads the
 * WebView. Every listener and client it creates receives this setup, so each one reaches the
 * activity through loader. Toolbar buttons get listeners only when config.toolbarEnabled is set;
 * otherwise the back button, the panel button and the toolbar are hidden.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client1821936.HtmlModeActivity;
import cn.zhui.client1821936.JavascriptInterface;
import cn.zhui.client1821936.R;

final class HtmlModeSetup implements Runnable {

	final HtmlModeLoader loader;

	HtmlModeSetup(HtmlModeLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		// Clears the activity's text and starts from the configured URL before any view is
		// touched.
		loader.activity.text = "";
		loader.activity.url = loader.activity.config.url;
		// The views must be stored through these setters first, because the getter calls below
		// read them back.
		HtmlModeActivity.setToolbar(loader.activity, (LinearLayout) loader.activity.findViewById(R.id.html_toolbar));
		HtmlModeActivity.setExitButton(loader.activity, (ImageView) loader.activity.findViewById(R.id.html_exit));
		HtmlModeActivity.setReloadButton(loader.activity, (ImageView) loader.activity.findViewById(R.id.html_reload));
		HtmlModeActivity.setHiddenButton(loader.activity, (ImageView) loader.activity.findViewById(R.id.reply_button));
		HtmlModeActivity.setBackButton(loader.activity, (ImageView) loader.activity.findViewById(R.id.html_back));
		HtmlModeActivity.setPanelButton(loader.activity, (ImageView) loader.activity.findViewById(R.id.html_panel));
		HtmlModeActivity.setHomeButton(loader.activity, (ImageView) loader.activity.findViewById(R.id.html_home));
		// The reply button is always hidden in this mode, whatever the toolbar setting.
		HtmlModeActivity.getHiddenButton(loader.activity).setVisibility(View.GONE);
		if (loader.activity.config.toolbarEnabled) {
			HtmlModeActivity.getExitButton(loader.activity).setOnClickListener(new HtmlExitClickListener(this));
			HtmlModeActivity.getReloadButton(loader.activity).setOnClickListener(new HtmlReloadClickListener(this));
			HtmlModeActivity.getHomeButton(loader.activity).setOnClickListener(new HtmlHomeClickListener(this));
			// The back button shares the exit listener with the exit button, and also gets a touch
			// listener.
			HtmlModeActivity.getBackButton(loader.activity).setOnClickListener(new HtmlExitClickListener(this));
			HtmlModeActivity.getBackButton(loader.activity).setOnTouchListener(new HtmlTouchListener(this));
			HtmlModeActivity.getPanelButton(loader.activity).setOnTouchListener(new HtmlPanelTouchListener(this));
		} else {
			// Without the toolbar, exit, reload and home get no click listeners, and the back and
			// panel buttons are hidden along with the toolbar.
			HtmlModeActivity.getBackButton(loader.activity).setVisibility(View.GONE);
			HtmlModeActivity.getPanelButton(loader.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbar(loader.activity).setVisibility(View.GONE);
		}
		loader.activity.webView = (WebView) loader.activity.findViewById(R.id.html_webview);
		// JavaScript must be on for page scripts to call the interface added below.
		loader.activity.webView.getSettings().setJavaScriptEnabled(true);
		loader.activity.webView.getSettings().setSaveFormData(false);
		loader.activity.webView.getSettings().setSavePassword(false);
		loader.activity.webView.getSettings().setSupportZoom(false);
		loader.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		loader.activity.webView.requestFocus(View.FOCUS_DOWN);
		loader.activity.webView.getSettings().setDatabaseEnabled(true);
		loader.activity.webView.getSettings().setDomStorageEnabled(true);
		loader.activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
		loader.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
		loader.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
		loader.activity.webView.getSettings().setSupportMultipleWindows(false);
		loader.activity.webView.getSettings().setUseWideViewPort(true);
		loader.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		loader.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Exposes a JavascriptInterface bound to the activity to page scripts under the name
		// zhuievent.
		loader.activity.webView.addJavascriptInterface(new JavascriptInterface(loader.activity), "zhuievent");
		loader.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		// Remote images stay blocked until setBlockNetworkImage(false) is called on these
		// settings.
		loader.activity.webView.getSettings().setBlockNetworkImage(true);
		// The page is loaded last, after every client and listener is attached, so the first load
		// already goes through them.
		loader.activity.webView.loadUrl(loader.activity.url);
		ApiClient.logDebug("ZhuiDebug", loader.activity.url);
	}
}
