package unnamed;

import cn.ralrotra.client2966092.R;

/**
 * Shows that the login request failed (no answer from the server).
 */
final class LoginErrorRunnable implements Runnable {
	private final LoginTask task;

	LoginErrorRunnable(LoginTask task, Exception error) {
		this.task = task;
		ApiClient.logError("LoginTask", "login failed", error);
	}

	@Override
	public final void run() {
		AlertHelper.showMessage(task.owner.owner.activity, task.owner.owner.activity.getString(R.string.load_fail), null);
	}
}
