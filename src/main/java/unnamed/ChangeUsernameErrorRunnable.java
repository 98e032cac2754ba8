package unnamed;

import android.widget.Toast;

/**
 * Shows that the change request failed (no answer from the server).
 */
final class ChangeUsernameErrorRunnable implements Runnable {
	private final ChangeUsernameTask task;

	ChangeUsernameErrorRunnable(ChangeUsernameTask task, Exception error) {
		this.task = task;
		ApiClient.logError("ChangeUsernameTask", "request failed", error);
	}

	@Override
	public final void run() {
		Toast.makeText(task.owner.owner.activity, 2131165199, Toast.LENGTH_SHORT).show();
	}
}
