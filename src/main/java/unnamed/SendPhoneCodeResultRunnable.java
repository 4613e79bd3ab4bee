/*
 * Shows the server's message for a failed send-code request on the login view, running on the
 * view's handler after the request runnable posts it.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopLoginView;

final class SendPhoneCodeResultRunnable implements Runnable
{
    private SendPhoneCodeRunnable task;

    private ApiResult result;

    SendPhoneCodeResultRunnable(SendPhoneCodeRunnable task, ApiResult result)
    {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run()
    {
        WeShopLoginView.showResultMessage(task.listener.view, WeShopLoginView.getActivity(task.listener.view), result.message);
    }
}
