/*
 * Queries logistics for the selected item off the UI thread and hands the outcome to the logistic
 * view's handler. It reaches the view and the selected item's action parameter through the click
 * listener that started it. The result goes to a LogisticDateTask, while an exception posts a
 * request-failed message.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopLogisticView;

final class LogisticFetchRunnable implements Runnable
{
    final LogisticSelectClickListener listener;

    LogisticFetchRunnable(LogisticSelectClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            // Blocking network call, which is why the listener runs this on its own Thread.
            LogisticResult result = ApiClient.queryLogistic(WeShopLogisticView.getActivity(listener.view), listener.item.actionParam);
            // The progress dialog is dismissed on both paths. After an exception a failure
            // message is posted instead of the result.
            WeShopLogisticView.getProgressDialog(listener.view).dismiss();
            WeShopLogisticView.getHandler(listener.view).post(new LogisticDateTask(this, result));
        }
        catch (Exception exception)
        {
            WeShopLogisticView.getProgressDialog(listener.view).dismiss();
            exception.printStackTrace();
            WeShopLogisticView.getHandler(listener.view).post(new Runnable() {
                public void run() {
                    WeShopLogisticView.showMessage(listener.view, WeShopLogisticView.getActivity(listener.view), WeShopLogisticView.getActivity(listener.view).getString(R.string.request_failed));
                }
            });
        }
    }
}
