/*
 * Initializes the host's app view, then registers a plugin service name and class name on that
 * view's plugin manager. Initialization has to come first, because the manager is reached through
 * the view.
 */
package unnamed;

import cn.ralrotra.client2966092.PhoneGap;

final class PluginRegistrationRunnable
    implements Runnable
{

    private PhoneGapHost host;

    PluginRegistrationRunnable(PhoneGapHost host)
    {
        this.host = host;
    }

    public final void run()
    {
        PhoneGap.initAppView(host.gap);
        PhoneGap.getAppView(host.gap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.ralrotra.client2966092.PhoneGapZhuiPlugin");
    }
}
