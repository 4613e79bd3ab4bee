/*
 * Seek bar listener that moves the activity's player only when the user drags the bar; the start
 * and stop of tracking are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client1821936.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	private MediaPlayerActivity activity;
	
	public MediaSeekBarListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar){

	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		
	}
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			// Maps progress to a position by proportion, with the 1.0 forcing floating-point
			// division. For example, with max 100 and a duration of 200000, progress 25 seeks to
			// 50000.
			MediaPlayerActivity.getPlayer(activity).seekTo((int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}

}
