/*
 * Schedules the host's hide-splash task on the host handler, to run after the delay in
 * milliseconds taken from the host's splash settings.
 */
package unnamed;

import cn.ralrotra.client2966092.PhoneGap;

final class DelayedCallbackPoster
    implements Runnable
{

    private PhoneGapHost host;

    DelayedCallbackPoster(PhoneGapHost host)
    {
        this.host = host;
    }

    public final void run()
    {
        host.gap.handler.postDelayed(PhoneGap.getHideSplashTask(host.gap), host.gap.splash.delay);
    }
}
