/*
 * Runnable that calls the application's static init with the flag false when it runs.
 */
package unnamed;

import cn.zhui.client1821936.MyApplication;

public final class MyApplicationStartTask
  implements Runnable
{
  private MyApplication application;

  public MyApplicationStartTask(MyApplication application)
  {
    this.application = application;
  }

  public final void run()
  {
    MyApplication.init(this.application, false);
  }
}
