/*
 * Updates the time text and the seek bar while the player is playing, and leaves both unchanged
 * when it is not.
 */
package unnamed;

import cn.zhui.client1821936.MediaPlayerActivity;

final class ProgressUpdateTask
  implements Runnable
{
  private ProgressTickTask task = null;

  ProgressUpdateTask(ProgressTickTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    if (MediaPlayerActivity.getPlayer(this.task.owner.activity).isPlaying())
    {
      // position is a float, so position / duration is a fraction. For example, 30000 of 120000 ms
      // with a max of 1000 sets progress 250, where integer division would give 0.
      float position = MediaPlayerActivity.getPlayer(this.task.owner.activity).getCurrentPosition();
      int duration = MediaPlayerActivity.getPlayer(this.task.owner.activity).getDuration();
      MediaPlayerActivity.getTimeText(this.task.owner.activity).setText(MediaPlayerActivity.formatTime((int)position) + " / " + MediaPlayerActivity.formatTime(duration));
      MediaPlayerActivity.getSeekBar(this.task.owner.activity).setProgress((int)(position / duration * MediaPlayerActivity.getSeekBar(this.task.owner.activity).getMax()));
    }
  }
}
