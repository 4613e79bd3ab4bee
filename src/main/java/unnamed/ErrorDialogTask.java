/*
 * Shows an error dialog for a failed weibo detail load. The dialog carries the exception's
 * message, a retry button handled by RetryClickListener and an exit button handled by
 * FinishActivityListener. Both listeners reach the page view through this task's package-visible
 * handler field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeiboDetailPageView;

final class ErrorDialogTask implements Runnable {
    private Exception exception;
    final WeiboDetailHandler handler;
    
    ErrorDialogTask(WeiboDetailHandler handler, Exception exception) {
        super();
        this.handler = handler;
        this.exception = exception;
    }
    
    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.handler.view)).setIcon(R.drawable.icon_error).setTitle(R.string.page_error).setMessage(this.exception.getMessage()).setPositiveButton(R.string.page_error_retry, new RetryClickListener(this)).setNegativeButton(R.string.page_error_exit, new FinishActivityListener(this)).show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is printed and swallowed, so no
            // prompt appears.
            e.printStackTrace();
        }
    }
}
