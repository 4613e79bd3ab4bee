/*
 * Handles a tap in a dialog whose rows are an action group's actions, then an optional load-more
 * row, then a last row. A tap on an action row launches that action from the action view's
 * activity. The row just after the actions, while the group is incomplete, shows the progress
 * dialog and starts the view's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    private ActionView actionView;
    private ApiResult actionGroup;
    private CharSequence[] labels;
    public ActionDialogClickListener(ActionView actionView, ApiResult result, CharSequence[] labels) {
        this.actionView = actionView;
        actionGroup = result;
        this.labels = labels;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (which < actionGroup.actions.size()) {
            ActionLauncher.launch(ActionView.getActivity(actionView), actionGroup.actions.get(which), null);
            return;
        }
        if ((which == actionGroup.actions.size()) && (!actionGroup.complete)) {
            ActionView.getProgressDialog(actionView).show();
            new Thread(ActionView.getLoadRunnable(actionView)).start();
            return;
        }
        // This is checked only after the earlier cases. So when the load-more row is also the last
        // label and the group is incomplete, loading wins over finishing the activity.
        if (which == labels.length - 1) {
            ActionView.getActivity(actionView).finish();
        }
    }
}
