package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.ActionView;

public final class ActionItemClickListener implements View.OnClickListener {
    private ActionView actionView;
    private ActionList actionList;
    public ActionItemClickListener(ActionView actionView, ActionList actionList2){
        this.actionView = actionView;
        actionList = actionList2;
    }

    /**
     * Always runs the list's first item, whatever was clicked, and passes the action view's data
     * param.
     */
    public void onClick(View v) {
        ActionView.runAction(actionView, ActionView.getActivity(actionView), (ActionItem) actionList.items.get(0), ActionView.getActionData(actionView).param);
    }
}
