/*
 * Reloads the page the activity's web view shows now, reached through the setup's loader.
 */
package unnamed;

import android.view.View;

/** Loads the page again. */
final class HtmlReloadClickListener implements View.OnClickListener {
    private HtmlModeSetup setup;

    HtmlReloadClickListener(HtmlModeSetup setup) {
        this.setup = setup;
    }

    public final void onClick(View view) {
        setup.loader.activity.webView.reload();
    }
}
