package unnamed;

import cn.ralrotra.client2966092.PhoneGap;

final class DelayedCallbackPoster
    implements Runnable
{

    private PhoneGapHost host;

    DelayedCallbackPoster(PhoneGapHost phonegaphost)
    {
        host = phonegaphost;
    }

    public final void run()
    {
        host.gap.handler.postDelayed(PhoneGap.getHideSplashTask(host.gap), host.gap.splash.delay);
    }
}
