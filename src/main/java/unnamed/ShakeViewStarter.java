package unnamed;

import cn.ralrotra.client2966092.view.CShakeView;

public class ShakeViewStarter
{
  public final CShakeView shakeView;

  public ShakeViewStarter(CShakeView paramCShakeView)
  {
    this.shakeView = paramCShakeView;
  }

  public void startShake()
  {
    CShakeView.getShakeDetector(this.shakeView).start();
  }
}
