/*
 * Moves an item bar a given distance in fixed steps. The worker thread publishes one progress
 * update every 10 milliseconds, and each update applies one step to the activity on the UI thread.
 * setAnimating is set to true before the first step and back to false after the last. execute must
 * be called with two Integers: the distance and the signed step.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client1821936.BaseActivity;

public final class ItemBarScrollTask extends AsyncTask {
	
	/**
	 * The activity whose animating flag and applyStep this task drives.
	 */
	private BaseActivity activity;
	
    public ItemBarScrollTask(BaseActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        BaseActivity.setAnimating(activity, false);
        super.onPostExecute(result);
    }
    
    @Override
    protected final void onPreExecute() {
        BaseActivity.setAnimating(activity, true);
        // onPreExecute runs on the UI thread, so this raises that thread's priority, not the
        // worker's.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
    
    @Override
    protected final Object doInBackground(Object[] params) {
        // The step must not be zero, because it is a divisor below, and the distance is expected
        // to be positive.
        Integer[] distanceAndStep = (Integer[]) params;
        // number of steps needed to cover the total, rounded up
        int steps = distanceAndStep[0].intValue() / Math.abs(distanceAndStep[1].intValue());
        // Rounds up. With distance 25 and step -10, 25 / 10 gives 2 and the remainder 5 adds one
        // more step, for 3.
        if (distanceAndStep[0].intValue() % Math.abs(distanceAndStep[1].intValue()) != 0) {
            steps++;
        }
        for (int i = 0; i < steps; i++) {
            Integer[] progress = new Integer[3];
            progress[0] = distanceAndStep[0];
            progress[1] = distanceAndStep[1];
            // The 1-based index of this step, which onProgressUpdate uses to find what remains.
            progress[2] = i + 1;
            publishProgress(progress);
            try {
                // The 10 ms pause sets the pace; an interrupt only cuts one pause short.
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
        // The distance covered once this step is done, used only to work out what remains.
        int iProgress = Math.abs(progress[1].intValue()) * progress[2].intValue();
        int progressRemain = progress[0].intValue() - iProgress;
        // a full signed step, or the shortened last step covering only what remains
        if (progress[1].intValue() < 0) {
            if (progressRemain > 0) {
                iProgress = progress[1].intValue();
            } else {
                // With distance 25 and step -10, updates 1 and 2 leave 15 and 5 and give -10 each.
                // Update 3 leaves -5 and gives -(10 - 5) = -5, so the total is -25.
                iProgress = -(Math.abs(progress[1].intValue()) - Math.abs(progressRemain));
            }
        } else if (progressRemain > 0) {
            iProgress = progress[1].intValue();
        } else {
            iProgress = Math.abs(progress[1].intValue()) - Math.abs(progressRemain);
        }
        // Passes a change in position, not a position; the changes add up to the distance, with
        // the step's sign.
        BaseActivity.applyStep(activity, iProgress);
    }
}
