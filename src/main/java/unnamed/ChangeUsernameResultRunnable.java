package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to the change; a toast, as the screen closes on success.
 */
final class ChangeUsernameResultRunnable implements Runnable {
	private final ChangeUsernameTask task;
	private final String message;

	ChangeUsernameResultRunnable(ChangeUsernameTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
