package unnamed;

/**
 * First start with auto-registration set: registers this device.
 */
final class AutoRegRunnable implements Runnable {
	private final StartUpRunnable startUp;

	AutoRegRunnable(StartUpRunnable startUp) {
		this.startUp = startUp;
	}

	@Override
	public final void run() {
		new RegisterTask(startUp.activity).execute();
	}
}
