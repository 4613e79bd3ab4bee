package unnamed;

import android.content.Context;

import cn.zhui.client1821936.R;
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
            // The progress dialog is dismissed on both paths. After an exception a failure
            // message is posted instead of the result.
            WeShopLogisticView.getProgressDialog(parent.view).dismiss();
            WeShopLogisticView.getHandler(parent.view).post(new LogisticDateTask(this, result));
        }
        catch (Exception exception)
        {
            (WeShopLogisticView.getProgressDialog(parent.view)).dismiss();
            exception.printStackTrace();
            WeShopLogisticView.getHandler(parent.view).post(new Runnable() {
                public void run() {
                    WeShopLogisticView.showMessage(parent.view, WeShopLogisticView.getActivity(parent.view), WeShopLogisticView.getActivity(parent.view).getString(R.string.request_failed));
                }
            });
        }
    }
}
