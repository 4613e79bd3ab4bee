/*
 * When the bound image item is tapped, starts ImageViewDialogActivity from the action view's
 * activity and passes the item's source id as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.ImageViewDialogActivity;
import cn.zhui.client1821936.view.ActionView;

public final class ActionImageClickListener implements View.OnClickListener {
    private ActionView actionView;
    private ImageActionItem actionItem;
    public ActionImageClickListener(ActionView actionView, ImageActionItem actionItem) {
        this.actionView = actionView;
        this.actionItem = actionItem;
    }

    public void onClick(View v) {
        Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
        // The dialog activity receives only this id, not the item itself.
        intent.putExtra("SourceID", actionItem.sourceId);
        ActionView.getActivity(actionView).startActivity(intent);
    }
}
