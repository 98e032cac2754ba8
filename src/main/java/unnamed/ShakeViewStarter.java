/*
 * Starts the shake detector of the given CShakeView, obtained through the view's static accessor.
 */
package unnamed;

import cn.ralrotra.client2966092.view.CShakeView;

public class ShakeViewStarter
{
  public final CShakeView shakeView;

  public ShakeViewStarter(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  public void startShake()
  {
    CShakeView.getShakeDetector(this.shakeView).start();
  }
}
