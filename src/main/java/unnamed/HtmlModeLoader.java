package unnamed;

import java.util.concurrent.TimeUnit;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.HtmlModeActivity;

/**
 * Starts HTML mode off the main thread: loads its settings, has the page and splash set up, and
 * fades the splash out its delay after the icon showed.
 */
public final class HtmlModeLoader implements Runnable {
	final HtmlModeActivity activity;
	/** Why the settings did not come, or null. */
	String message;

	public HtmlModeLoader(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			WebHostInfo info = ApiClient.getWebHost(activity, activity.actionItem);
			if (!info.status.success) {
				message = info.status.message;
			}
			activity.splashConfig = info.splash;
			activity.pageConfig = info.page;
		} catch (Exception e) {
			message = activity.getString(R.string.page_load_failed) + ": " + e.getMessage();
		}
		activity.handler.post(new HtmlModeHolder(this));
		try {
			HtmlModeActivity.getIconLatch().await(10, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			return;
		}
		activity.handler.postDelayed(HtmlModeActivity.getFadeTask(activity), message == null ? activity.splashConfig.delay : 0);
	}
}
