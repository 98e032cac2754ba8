/*
 * Shows the server's message for a refused login, along with its status, on the activity reached
 * through the task's owners.
 */
package unnamed;

/**
 * Shows the server's message for a refused login.
 */
final class LoginFailedRunnable implements Runnable {
	private final LoginTask task;
	private final LoginResponse response;

	LoginFailedRunnable(LoginTask task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		AlertHelper.showMessage(task.owner.owner.activity, response.status.message, response.status);
	}
}
