package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to the change; a toast, as the screen closes on success.
 */
final class ChangePasswordResultRunnable implements Runnable {
	private final ChangePasswordTask task;
	private final String message;

	ChangePasswordResultRunnable(ChangePasswordTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
