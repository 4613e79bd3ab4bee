package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client1821936.BaseActivity;

public final class ProgressAsyncTask extends AsyncTask {
	
	private BaseActivity activity;
	
    public ProgressAsyncTask(BaseActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        Void result2 = (Void) result;
        BaseActivity.setAnimating(activity, false);
        super.onPostExecute(result2);
    }
    
    @Override
    protected final void onPreExecute() {
        BaseActivity.setAnimating(activity, true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
    
    @Override
    protected final Object doInBackground(Object[] params) {
        Integer[] params2 = (Integer[]) params;
        // number of steps needed to cover the total, rounded up
        int i2 = params2[0].intValue() / Math.abs(params2[1].intValue());
        if (params2[0].intValue() % Math.abs(params2[1].intValue()) != 0) {
            i2++;
        }
        for (int i3 = 0; i3 < i2; i3++) {
            Integer[] numArr = new Integer[3];
            numArr[0] = params2[0];
            numArr[1] = params2[1];
            numArr[2] = i3 + 1;
            publishProgress(numArr);
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    
    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        int iProgress = Math.abs(progress[1].intValue()) * progress[2].intValue();
        int progressRemain = progress[0].intValue() - iProgress;
        // a full signed step, or the shortened last step covering only what remains
        if (progress[1].intValue() < 0) {
            if (progressRemain > 0) {
                iProgress = progress[1].intValue();
            } else {
                iProgress = -(Math.abs(progress[1].intValue()) - Math.abs(progressRemain));
            }
        } else if (progressRemain > 0) {
            iProgress = progress[1].intValue();
        } else {
            iProgress = Math.abs(progress[1].intValue()) - Math.abs(progressRemain);
        }
        BaseActivity.applyStep(activity, iProgress);
    }
}
