package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2966092.R;

/**
 * Shows that the change request failed (no answer from the server).
 */
final class ChangePasswordErrorRunnable implements Runnable {
	private final ChangePasswordTask task;

	ChangePasswordErrorRunnable(ChangePasswordTask task, Exception error) {
		this.task = task;
		ApiClient.logError("ChangePasswordTask", "request failed", error);
	}

	@Override
	public final void run() {
		Toast.makeText(task.owner.owner.activity, R.string.load_fail, Toast.LENGTH_SHORT).show();
	}
}
