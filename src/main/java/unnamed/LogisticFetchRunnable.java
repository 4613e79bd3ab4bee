package unnamed;

import android.content.Context;

import cn.zhui.client1821936.view.WeShopLogisticView;

final class LogisticFetchRunnable implements Runnable
{
    final LogisticSelectClickListener parent;

    LogisticFetchRunnable(LogisticSelectClickListener logisticselectclicklistener)
    {
        this.parent = logisticselectclicklistener;
    }

    @Override
    public final void run()
    {
        try
        {
            // Queries with the clicked item's actionParam off the UI thread.
            LogisticResult result = ApiClient.queryLogistic((Context) WeShopLogisticView.getActivity(parent.view), parent.request.actionParam);
            // The progress dialog is dismissed on both paths. The result is posted only on
            // success, and nothing is posted after an exception.
            WeShopLogisticView.getProgressDialog(parent.view).dismiss();
            WeShopLogisticView.getHandler(parent.view).post(new LogisticDateTask(this, result));
        }
        catch (Exception exception)
        {
            (WeShopLogisticView.getProgressDialog(parent.view)).dismiss();
            exception.printStackTrace();
        }
    }
}
