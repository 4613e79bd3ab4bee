/*
 * Exit-button handler for the error dialog: it finishes the activity that owns the weibo detail
 * page view, which it reaches through the dialog task's handler.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.WeiboDetailPageView;

final class FinishActivityListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask dialogTask;
    
    FinishActivityListener(ErrorDialogTask dialogTask) {
        super();
        this.dialogTask = dialogTask;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(this.dialogTask.handler.view).finish();
    }
}
