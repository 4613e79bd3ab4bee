package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client1821936.view.ModulePageView;

/**
 * Handles taps in a list of action items followed by one extra "more" row.
 */
public final class ActionItemClickListener implements DialogInterface.OnClickListener {

    private CharSequence[] choices;
    private ModulePageView view;
    private ApiResult result;
    private Context context;

    public ActionItemClickListener(ModulePageView view, ApiResult result, Context context, CharSequence[] choices) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With five items, taps 0 to 4 launch that item. Tap 5 loads more, but only while the
        // result is not complete.
        if (which < result.items.size()) {
            ActionLauncher.launch(context, (ActionItem) result.items.get(which), null);
        } else if (which == result.items.size() && !result.complete) {
            new Thread(ModulePageView.getLoadRunnable(view)).start();
        }
    }

}
