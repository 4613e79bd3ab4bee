/*
 * Click handler that returns to the main activity. CLEAR_TOP with SINGLE_TOP removes the
 * activities above an existing main instance and delivers the intent to that instance instead of
 * creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.main;

final class MainNavigateListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;

  MainNavigateListener(ImageListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(intent);
  }
}
