/*
 * Slides the personal center's indicator in steps. The parameters are the total distance and a
 * signed step size. The worker loop publishes one progress about every 10 ms, and each progress
 * moves the indicator by a step, or on the last step by what remains.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

public final class PersonalCenterIndicatorTask extends AsyncTask<Integer, Integer, Void>
{
  private WeShopPersonalCenterView view;

  public PersonalCenterIndicatorTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  protected final Void doInBackground(Integer... params)
  {
    return runSteps(params);
  }

  protected final void onPreExecute()
  {
    // Sets the priority of the thread running onPreExecute to -19 before the steps start.
    android.os.Process.setThreadPriority(-19);
    super.onPreExecute();
  }

  protected final void onProgressUpdate(Integer... values)
  {
    // Example: total 25, step 10, third step: 30 travelled, remainder -5, so the move is 5. With
    // step -10 the move is -5.
    int travelled = Math.abs(values[1].intValue()) * values[2].intValue();
    int remainder = values[0].intValue() - travelled;
    // When the total divides evenly, e.g. 20 with step 10, the last remainder is 0. That step
    // moves 10 - 0 = 10, a full step, or -10 for a negative step.
    int move;
    // the last step only moves by what is left of the total distance
    if (values[1].intValue() < 0)
      move = remainder > 0 ? values[1].intValue() : -(Math.abs(values[1].intValue()) - Math.abs(remainder));
    else
      move = remainder > 0 ? values[1].intValue() : Math.abs(values[1].intValue()) - Math.abs(remainder);
    // All moves go through onProgressUpdate, which AsyncTask runs on the UI thread.
    WeShopPersonalCenterView.moveIndicator(this.view, move);
  }

  private Void runSteps(Integer[] params)
  {
    int step = 0;
    // Ceiling division gives the step count, so total 25 with step 10 gives 3 steps. params[1]
    // must not be zero; its sign only sets direction.
    int steps = params[0].intValue() / Math.abs(params[1].intValue());
    if (params[0].intValue() % Math.abs(params[1].intValue()) != 0)
      steps++;
    while (step < steps)
    {
      // Each progress carries the total, the signed step and the 1-based step number, read back as
      // values[0], values[1] and values[2].
      publishProgress(new Integer[] { params[0], params[1], Integer.valueOf(1 + step) });
      try
      {
        // The indicator moves one step about every 10 ms. An interruption is logged and the loop
        // keeps going.
        Thread.sleep(10L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      step++;
    }
    return null;
  }
}
