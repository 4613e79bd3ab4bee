/*
 * Runs on each scheduled tick from the prepared listener. It posts a progress update to the
 * activity's handler, so the views change on that handler's thread.
 */
package unnamed;

import cn.zhui.client1821936.MediaPlayerActivity;

final class ProgressTickTask
  implements Runnable
{
  final MediaPlayerPreparedListener owner;

  ProgressTickTask(MediaPlayerPreparedListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    MediaPlayerActivity.getHandler(this.owner.activity).post(new ProgressUpdateTask(this));
  }
}
