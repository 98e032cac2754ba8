package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2966092.R;

/**
 * Auto-registration failed: shows the server's message, or the network error when no answer came,
 * and offers to register again.
 */
final class RegisterFailRunnable implements Runnable {
	private final RegisterTask task;

	RegisterFailRunnable(RegisterTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		String message = task.result != null ? task.result.status.message : task.context.getString(R.string.load_fail);
		new AlertDialog.Builder(task.context).setTitle(R.string.mobile_application_dialogtitle).setMessage(message).setCancelable(false)
				.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new RegisterTask(task.context).execute();
					}
				}).show();
	}
}
