package unnamed;

import android.os.AsyncTask;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

public final class ProgressTask extends AsyncTask<Integer, Integer, Void>
{
  private WeShopPersonalCenterView view;

  public ProgressTask(WeShopPersonalCenterView paramWeShopPersonalCenterView)
  {
    this.view = paramWeShopPersonalCenterView;
  }

  protected final Void doInBackground(Integer... paramArrayOfInteger)
  {
    return runProgressLoop(paramArrayOfInteger);
  }

  protected final void onPreExecute()
  {
    android.os.Process.setThreadPriority(-19);
    super.onPreExecute();
  }

  protected final void onProgressUpdate(Integer... paramArrayOfInteger)
  {
    // Example: total 25, step 10, third step: 30 travelled, remainder -5, so the move is 5. With
    // step -10 the move is -5.
    int i = Math.abs(paramArrayOfInteger[1].intValue()) * paramArrayOfInteger[2].intValue();
    int j = paramArrayOfInteger[0].intValue() - i;
    int i1;
    // the last step only moves by what is left of the total distance
    if (paramArrayOfInteger[1].intValue() < 0)
      i1 = j > 0 ? paramArrayOfInteger[1].intValue() : -(Math.abs(paramArrayOfInteger[1].intValue()) - Math.abs(j));
    else
      i1 = j > 0 ? paramArrayOfInteger[1].intValue() : Math.abs(paramArrayOfInteger[1].intValue()) - Math.abs(j);
    WeShopPersonalCenterView.moveHeader(this.view, i1);
  }

  private Void runProgressLoop(Integer[] params)
  {
    int i = 0;
    // Ceiling division gives the step count, so total 25 with step 10 gives 3 steps. params[1]
    // must not be zero; its sign only sets direction.
    int j = params[0].intValue() / Math.abs(params[1].intValue());
    if (params[0].intValue() % Math.abs(params[1].intValue()) != 0)
      j++;
    while (i < j)
    {
      publishProgress(new Integer[] { params[0], params[1], Integer.valueOf(1 + i) });
      try
      {
        // The header moves one step about every 10 ms. An interruption is logged and the loop
        // keeps going.
        Thread.sleep(10L);
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
      }
      i++;
    }
    return null;
  }
}
