package unnamed;

import android.view.View;

/** Asks before leaving the app. */
final class HtmlExitClickListener2 implements View.OnClickListener {
    final HtmlModeSetup setup;

    HtmlExitClickListener2(HtmlModeSetup setup) {
        this.setup = setup;
    }

    public final void onClick(View view) {
        HtmlExitClickListener.ask(setup, new ExitDialogClickListener2(this));
    }
}
