/*
 * Click handler on the loaded icon. When the task has actions, it launches the first one, removes
 * the activity's pending hide task from the handler and hides the hint view at once. With an empty
 * action list, a click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.HtmlModeActivity;

final class IconClickListener
  implements View.OnClickListener
{
  private IconLoaderTask task;

  IconClickListener(IconLoaderTask task)
  {
    this.task = task;
  }

  public final void onClick(View view)
  {
    if (this.task.actions.size() > 0)
    {
      ActionLauncher.launch(this.task.activity, this.task.actions.get(0), null);
      this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideTask(this.task.activity));
      HtmlModeActivity.getHintView(this.task.activity).setVisibility(View.GONE);
    }
  }
}
