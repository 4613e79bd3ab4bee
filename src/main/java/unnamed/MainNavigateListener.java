package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.main;

final class MainNavigateListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;

  MainNavigateListener(ImageListAdapter paramImageListAdapter)
  {
    this.adapter = paramImageListAdapter;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, main.class);
    // CLEAR_TOP with SINGLE_TOP returns to an existing main screen and closes those above it,
    // instead of starting a new one.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(localIntent);
  }
}
