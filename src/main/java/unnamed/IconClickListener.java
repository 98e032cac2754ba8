/*
 * Click handler set on the splash icon. If the icon task holds any items, it opens the first one
 * through Navigator, removes the pending splash fade callback and hides the splash view at once.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.HtmlModeActivity;

final class IconClickListener
  implements View.OnClickListener
{
  private IconLoadTask task;

  IconClickListener(IconLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.task.items.size() > 0)
    {
      Navigator.open(this.task.activity, (ActionItem)this.task.items.get(0), null);
      this.task.activity.handler.removeCallbacks(HtmlModeActivity.getFadeTask(this.task.activity));
      HtmlModeActivity.getSplashView(this.task.activity).setVisibility(View.GONE);
    }
  }
}
