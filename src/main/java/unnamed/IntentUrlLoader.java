/*
 * Loads the host PhoneGap activity's start page from the "url" string extra of the intent that
 * launched it.
 */
package unnamed;

import cn.ralrotra.client2966092.PhoneGap;

final class IntentUrlLoader
    implements Runnable
{

    private PhoneGapHost host;

    IntentUrlLoader(PhoneGapHost host)
    {
        this.host = host;
    }

    public final void run()
    {
        PhoneGap.loadStartUrl(host.gap, host.gap.getIntent().getStringExtra("url"));
    }
}
