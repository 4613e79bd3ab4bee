package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client1821936.view.ActionView;
import cn.zhui.client1821936.view.ModulePageView;

/**
 * A tap on an action view runs its list's first item; a tap in a dialog's list of action items,
 * followed by one extra "more" row, launches that item or loads more.
 */
public final class ActionItemClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private ActionView actionView;
    private ActionList actionList;
    private CharSequence[] choices;
    private ModulePageView view;
    private ApiResult result;
    private Context context;

    public ActionItemClickListener(ActionView actionView, ActionList actionList){
        this.actionView = actionView;
        this.actionList = actionList;
    }

    public ActionItemClickListener(ModulePageView view, ApiResult result, Context context, CharSequence[] choices) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.choices = choices;
    }

    /**
     * Always runs the list's first item, whatever was clicked, and passes the action view's data
     * param.
     */
    public void onClick(View v) {
        ActionView.runAction(actionView, ActionView.getActivity(actionView), actionList.items.get(0), ActionView.getActionData(actionView).param);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With five items, taps 0 to 4 launch that item. Tap 5 loads more, but only while the
        // result is not complete.
        if (which < result.actions.size()) {
            ActionLauncher.launch(context, result.actions.get(which), null);
        } else if (which == result.actions.size() && !result.complete) {
            new Thread(ModulePageView.getLoadRunnable(view)).start();
        }
    }
}
