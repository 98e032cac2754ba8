package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2966092.HtmlModeActivity;

/**
 * Fades out and hides the splash view.
 */
public final class FadeOutTask
  implements Runnable
{
  private HtmlModeActivity activity;

  public FadeOutTask(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    HtmlModeActivity.getSplashView(this.activity).startAnimation(animation);
    // The view goes GONE straight away; the one-second fade runs as it leaves.
    HtmlModeActivity.getSplashView(this.activity).setVisibility(View.GONE);
  }
}
