/*
 * Prepared callback for the media activity's player. Besides switching the views and starting
 * playback, it sets the title text to a fixed string. It also starts a progress tick on the
 * activity's scheduler that runs after one second and then every second.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client1821936.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPlayerPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final MediaPlayerActivity activity;

  public MediaPlayerPreparedListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Runs once the source is ready: hides the loading view, shows the time text, then starts
   * playback.
   */
  public final void onPrepared(MediaPlayer player)
  {
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
    MediaPlayerActivity.getTimeText(this.activity).setVisibility(View.VISIBLE);
    MediaPlayerActivity.getTitleText(this.activity).setText("film");
    player.start();
    // Ticks run on the scheduler's thread, so each tick posts the actual view update to the
    // activity's handler instead of touching the views directly.
    MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTickTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}
