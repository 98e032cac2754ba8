package unnamed;

import cn.ralrotra.client2966092.main;

/**
 * Posted first by the startup: shows the loading screen while the login and the home load.
 */
final class ReadyRunnable implements Runnable {
	private final StartUpRunnable startUp;

	ReadyRunnable(StartUpRunnable startUp) {
		this.startUp = startUp;
	}

	@Override
	public final void run() {
		main.setLoading(startUp.activity, true);
	}
}
