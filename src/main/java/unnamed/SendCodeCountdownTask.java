/*
 * Runs a countdown on the send-code button. onPreExecute disables the button, and the background
 * loop publishes each remaining second once per second. onProgressUpdate writes that second into
 * the resend text by replacing '#', and onPostExecute restores the original label and re-enables
 * the button. The starting value arrives as the first Integer parameter.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask
{
    private WeShopLoginView view;

    SendCodeCountdownTask(WeShopLoginView view)
    {
        this.view = view;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return countdown((Integer[]) params);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        WeShopLoginView.getSendCodeButton(view).setEnabled(true);
        WeShopLoginView.getSendCodeButton(view).setText(R.string.text_send_code);
    }

    @Override
    protected final void onProgressUpdate(Object values[])
    {
        Integer seconds[] = (Integer[]) values;
        WeShopLoginView.getSendCodeButton(view).setText(WeShopLoginView.getActivity(view).getString(R.string.text_resend_code).replace("#", String.valueOf(seconds[0])));
    }

    @Override
    protected final void onPreExecute()
    {
        WeShopLoginView.getSendCodeButton(view).setEnabled(false);
    }

    private Void countdown(Integer... start)
    {
        // Counts down to 0 inclusive, so a start of 60 publishes 61 values and takes about 61
        // seconds.
        for (int i = start[0]; i >= 0; i--)
        {
            publishProgress(new Integer[] { i });
            try
            {
                Thread.sleep(1000L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }
}
