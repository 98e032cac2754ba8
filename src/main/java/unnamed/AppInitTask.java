/*
 * Runnable that, when run, clears the initializing flag of the MyApplication it holds by calling
 * MyApplication.setInitializing with false.
 */
package unnamed;

import cn.ralrotra.client2966092.MyApplication;

public final class AppInitTask
  implements Runnable
{
  private MyApplication application;

  public AppInitTask(MyApplication application)
  {
    this.application = application;
  }

  @Override
  public final void run()
  {
    MyApplication.setInitializing(this.application, false);
  }
}
