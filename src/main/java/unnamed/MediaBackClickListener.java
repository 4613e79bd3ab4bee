/*
 * Back-button handler for the media player screen; a click finishes the MediaPlayerActivity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.MediaPlayerActivity;

public final class MediaBackClickListener implements View.OnClickListener {

	private MediaPlayerActivity activity;
	
	public MediaBackClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
