/*
 * Touch handler that calls the activity's handleTouch on every touch event and returns false, so
 * the touched view still handles the event as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client1821936.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
	
	private BaseActivity activity;
	
	public ActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		activity.handleTouch();
		return false;
	}
}
