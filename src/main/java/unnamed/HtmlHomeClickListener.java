/*
 * Loads the activity's starting address back into its web view, reaching the activity through the
 * setup's loader.
 */
package unnamed;

import android.view.View;

/** Goes back to the first page of the HTML mode. */
final class HtmlHomeClickListener implements View.OnClickListener {
    private HtmlModeSetup setup;

    HtmlHomeClickListener(HtmlModeSetup setup) {
        this.setup = setup;
    }

    public final void onClick(View view) {
        // Uses the activity's stored url, not the page the web view shows now.
        setup.loader.activity.webView.loadUrl(setup.loader.activity.url);
    }
}
