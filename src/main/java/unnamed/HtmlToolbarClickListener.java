package unnamed;

import android.view.View;

/** Loads the page again. */
final class HtmlToolbarClickListener implements View.OnClickListener {
    private HtmlModeSetup setup;

    HtmlToolbarClickListener(HtmlModeSetup setup) {
        this.setup = setup;
    }

    public final void onClick(View view) {
        setup.holder.activity.webView.reload();
    }
}
