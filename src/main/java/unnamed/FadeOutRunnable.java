/*
 * Fades the splash layout out over one second, hides it, and releases the splash latch so that
 * code waiting on the latch can go on.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2966092.PhoneGap;

public final class FadeOutRunnable
    implements Runnable
{

    private PhoneGap activity;

    public FadeOutRunnable(PhoneGap activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(1000);
        PhoneGap.getSplashLayout(activity).startAnimation(animation);
        PhoneGap.getSplashLayout(activity).setVisibility(View.GONE);
        // The latch is counted down after the layout is hidden, so anything it releases finds the
        // splash already gone.
        PhoneGap.getSplashLatch().countDown();
    }
}
