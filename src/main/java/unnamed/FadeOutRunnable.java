package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2966092.PhoneGap;

public final class FadeOutRunnable
    implements Runnable
{

    private PhoneGap activity;

    public FadeOutRunnable(PhoneGap phonegap)
    {
        activity = phonegap;
    }

    public final void run()
    {
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(1000);
        PhoneGap.getSplashLayout(activity).startAnimation(alphaanimation);
        PhoneGap.getSplashLayout(activity).setVisibility(View.GONE);
        PhoneGap.getSplashLatch().countDown();
    }
}
