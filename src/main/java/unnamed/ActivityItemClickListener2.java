package unnamed;

import android.view.View;

import cn.zhui.client1821936.BaseActivity;

public final class ActivityItemClickListener2 implements View.OnClickListener {
	
	private BaseActivity activity;
	private int position;
	
	public ActivityItemClickListener2(BaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		activity.selectItem(position, true);
	}
}
