/*
 * Retry button handler for the load-failure dialog: marks the activity as loading again and reruns
 * its reload runnable on a new thread instead of the dialog's thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.main;

final class RetryDialogListener implements DialogInterface.OnClickListener {
	private LoadFailRunnable task;

	RetryDialogListener(LoadFailRunnable task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ApiClient.log("loadContent Start 5");
		main.setLoading(task.startUp.activity, true);
		new Thread(main.reloadRunnable(task.startUp.activity)).start();
	}
}
