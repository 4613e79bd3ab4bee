/*
 * Checks the phone input on click. When it is exactly 11 characters long, it starts the code
 * request on a new thread and the 60-second button countdown at the same time.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopLoginView;

public final class SendPhoneCodeClickListener implements View.OnClickListener
{
    final WeShopLoginView view;

    public SendPhoneCodeClickListener(WeShopLoginView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        if (WeShopLoginView.getPhoneInput(view).getText().length() == 0)
            Toast.makeText(WeShopLoginView.getActivity(view), R.string.message_phone_null, Toast.LENGTH_LONG).show();
        else if (WeShopLoginView.getPhoneInput(view).getText().length() != 11)
            Toast.makeText(WeShopLoginView.getActivity(view), R.string.message_phone_error, Toast.LENGTH_LONG).show();
        else
        {
            new Thread(new SendPhoneCodeRunnable(this)).start();
            // THREAD_POOL_EXECUTOR runs the countdown in parallel instead of queueing it behind
            // other AsyncTasks. The countdown starts whatever the request's outcome.
            new SendCodeCountdownTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { 60 });
        }
    }
}
