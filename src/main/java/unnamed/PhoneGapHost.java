package unnamed;

import cn.ralrotra.client2966092.PhoneGap;

/**
 * Starts the web host off the main thread: loads the splash settings, has the splash, the web
 * view and its plugin set up, hides the splash its delay after the image showed, then loads the
 * start page.
 */
public final class PhoneGapHost implements Runnable {
	final PhoneGap gap;

	public PhoneGapHost(PhoneGap gap) {
		this.gap = gap;
	}

	@Override
	public void run() {
		try {
			WebHostInfo info = ApiClient.getWebHost(gap, gap.actionItem);
			if (info.status.success) {
				info.splash.imageUrl = ApiClient.buildImageUrl(gap, info.splash.imageUrl, 0);
				gap.splash = info.splash;
			}
		} catch (Exception e) {
			ApiClient.logError("PhoneGapHost", "no splash settings", e);
		}
		gap.handler.post(new SplashLayoutSetup(this));
		gap.handler.post(new PluginRegistrationRunnable(this));
		try {
			if (gap.splash.mode <= 1) {
				PhoneGap.getImageLatch().await();
			}
			gap.handler.post(new DelayedCallbackPoster(this));
			PhoneGap.getSplashLatch().await();
		} catch (InterruptedException e) {
			return;
		}
		gap.handler.post(new IntentUrlLoader(this));
	}
}
