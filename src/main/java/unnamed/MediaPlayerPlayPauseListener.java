/*
 * Toggles playback with one button. When the player is playing it pauses and shows the play icon;
 * otherwise it starts and shows the pause icon. The icon therefore always shows the action the
 * next click will perform.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.MediaPlayerActivity;
import cn.zhui.client1821936.R;

public final class MediaPlayerPlayPauseListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity = null;

  public MediaPlayerPlayPauseListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    if (MediaPlayerActivity.getPlayer(this.activity).isPlaying())
    {
      MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_play);
      MediaPlayerActivity.getPlayer(this.activity).pause();
    }
    else
    {
      MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_pause);
      MediaPlayerActivity.getPlayer(this.activity).start();
    }
  }
}
