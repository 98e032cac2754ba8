/*
 * Closes the update progress dialog, then shows the status message from the update answer in a
 * dialog with the app's dialog title and icon.
 */
package unnamed;

import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.R;

/**
 * Shows the server's message when it offers no update.
 */
final class UpdateFailedTask implements Runnable {
	private final UpdateCheckTask task;
	private final UpdateInfo info;

	UpdateFailedTask(UpdateCheckTask task, UpdateInfo info) {
		this.task = task;
		this.info = info;
	}

	@Override
	public final void run() {
		OptionListActivity activity = task.listener.adapter.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		ApiClient.showDialog(activity, activity.getString(R.string.mobile_application_dialogtitle), info.status.message, R.drawable.icon);
	}
}
