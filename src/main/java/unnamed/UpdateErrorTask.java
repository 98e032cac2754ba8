/*
 * Reports an update check that ended with an exception: it closes the progress dialog that
 * UpdateClickListener showed, logs the error under the UpdateCheckTask tag and shows a short
 * load_fail toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.R;

/**
 * Tells that the update check could not reach the server.
 */
final class UpdateErrorTask implements Runnable {
	private final UpdateCheckTask task;
	private final Exception error;

	UpdateErrorTask(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		OptionListActivity activity = task.listener.adapter.activity;
		// The progress dialog is closed on this path as on the failed and success paths, so it
		// never stays open after a check.
		OptionListActivity.getProgressDialog(activity).dismiss();
		ApiClient.logError("UpdateCheckTask", "update check failed", error);
		Toast.makeText(activity, R.string.load_fail, Toast.LENGTH_SHORT).show();
	}
}
