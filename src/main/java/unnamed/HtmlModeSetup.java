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

	final HtmlModeLoader holder;

	HtmlModeSetup(HtmlModeLoader holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		holder.activity.text = "";
		holder.activity.url = holder.activity.config.url;
		HtmlModeActivity.setToolbar(holder.activity, (LinearLayout) holder.activity.findViewById(R.id.html_toolbar));
		HtmlModeActivity.setExitButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.html_exit));
		HtmlModeActivity.setReloadButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.html_reload));
		HtmlModeActivity.setHiddenButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.reply_button));
		HtmlModeActivity.setBackButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.html_back));
		HtmlModeActivity.setPanelButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.html_panel));
		HtmlModeActivity.setHomeButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.html_home));
		HtmlModeActivity.getHiddenButton(holder.activity).setVisibility(View.GONE);
		if (holder.activity.config.toolbarEnabled) {
			HtmlModeActivity.getExitButton(holder.activity).setOnClickListener(new HtmlExitClickListener(this));
			HtmlModeActivity.getReloadButton(holder.activity).setOnClickListener(new HtmlReloadClickListener(this));
			HtmlModeActivity.getHomeButton(holder.activity).setOnClickListener(new HtmlHomeClickListener(this));
			HtmlModeActivity.getBackButton(holder.activity).setOnClickListener(new HtmlExitClickListener(this));
			HtmlModeActivity.getBackButton(holder.activity).setOnTouchListener(new HtmlTouchListener(this));
			HtmlModeActivity.getPanelButton(holder.activity).setOnTouchListener(new HtmlPanelTouchListener(this));
		} else {
			HtmlModeActivity.getBackButton(holder.activity).setVisibility(View.GONE);
			HtmlModeActivity.getPanelButton(holder.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbar(holder.activity).setVisibility(View.GONE);
		}
		holder.activity.webView = (WebView) holder.activity.findViewById(R.id.html_webview);
		holder.activity.webView.getSettings().setJavaScriptEnabled(true);
		holder.activity.webView.getSettings().setSaveFormData(false);
		holder.activity.webView.getSettings().setSavePassword(false);
		holder.activity.webView.getSettings().setSupportZoom(false);
		holder.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		holder.activity.webView.requestFocus(View.FOCUS_DOWN);
		holder.activity.webView.getSettings().setDatabaseEnabled(true);
		holder.activity.webView.getSettings().setDomStorageEnabled(true);
		holder.activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
		holder.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
		holder.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
		holder.activity.webView.getSettings().setSupportMultipleWindows(false);
		holder.activity.webView.getSettings().setUseWideViewPort(true);
		holder.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		holder.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		holder.activity.webView.addJavascriptInterface(new JavascriptInterface(holder.activity), "zhuievent");
		holder.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		holder.activity.webView.getSettings().setBlockNetworkImage(true);
		holder.activity.webView.loadUrl(holder.activity.url);
		ApiClient.logDebug("ZhuiDebug", holder.activity.url);
	}
}
