/*
 * Retry-button handler for the error dialog: it reruns the page view's detail loader on a new
 * thread and shows the loading dialog, which that loader's paths dismiss when they finish.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.WeiboDetailPageView;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask dialogTask;
    
    RetryClickListener(ErrorDialogTask dialogTask) {
        super();
        this.dialogTask = dialogTask;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageView.getDetailLoader(this.dialogTask.handler.view)).start();
        WeiboDetailPageView.getLoadingDialog(this.dialogTask.handler.view).show();
    }
}
