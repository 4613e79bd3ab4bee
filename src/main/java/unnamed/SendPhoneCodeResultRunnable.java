package unnamed;

import cn.zhui.client1821936.view.WeShopLoginView;

/**
 * Posted to the login view's handler so the failure message is shown on the UI thread.
 */
final class SendPhoneCodeResultRunnable implements Runnable
{
    private SendPhoneCodeRunnable parent;

    private ApiResult result;

    SendPhoneCodeResultRunnable(SendPhoneCodeRunnable weshoploginview_sendphonecoderunnable, ApiResult apiresult)
    {
        this.parent = weshoploginview_sendphonecoderunnable;
        this.result = apiresult;
    }

    @Override
    public final void run()
    {
        WeShopLoginView.showResultMessage(parent.parent.view, WeShopLoginView.getActivity(parent.parent.view), result.message);
    }
}
