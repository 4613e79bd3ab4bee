/*
 * Applies loaded page data to the screen. Non-empty HTML goes into the web view and hides the
 * native content view. Otherwise the content view is styled and filled by the page view's render,
 * and the loading flag is cleared.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.ModulePageView;

public final class ModulePageUpdater implements Runnable {

    private ModulePageView pageView;

    public ModulePageUpdater(ModulePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void run() {
        // In the HTML branch, the loading flag stays set here.
        // ModulePageWebViewClient.onPageFinished clears it.
        if (!ModulePageView.getPageData(pageView).html.equals("")) {
            ModulePageView.getContentView(pageView).setVisibility(View.GONE);
            ModulePageView.getWebView(pageView).setVisibility(View.VISIBLE);
            // Relative links in the HTML resolve against the app's base url from AppConfig.
            ModulePageView.getWebView(pageView).loadDataWithBaseURL(
                    AppConfig.getBaseUrl(ModulePageView.getActivity(pageView), ""), ModulePageView.getPageData(pageView).html, "text/html", "utf-8", "");
        } else {
            ModulePageView.getWebView(pageView).setVisibility(View.GONE);
            ModulePageView.getContentView(pageView).setVisibility(View.VISIBLE);
            // A colour of 0 means none was given, and the view keeps its current background.
            if (ModulePageView.getPageData(pageView).backgroundColor != 0)
                ModulePageView.getContentView(pageView).setBackgroundColor(ModulePageView.getPageData(pageView).backgroundColor);
            // The background image is fetched by BackgroundImageTask only when the url is non-null
            // and non-empty.
            if (ModulePageView.getPageData(pageView).backgroundUrl != null && !ModulePageView.getPageData(pageView).backgroundUrl.equals("")) {
                new BackgroundImageTask(ModulePageView.getActivity(pageView), ModulePageView.getContentView(pageView),
                        ModulePageView.getPageData(pageView).backgroundUrl).execute();
            }
            pageView.render(ModulePageView.getPageData(pageView), ModulePageView.getActivity(pageView));
            ModulePageView.setLoading(pageView, false);
        }
        // Runs after both branches.
        ModulePageView.refreshLayout(pageView);
    }
}
