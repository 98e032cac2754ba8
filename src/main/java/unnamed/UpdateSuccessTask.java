/*
 * Acts both as the runnable that presents an available update and as the download button's
 * listener. run closes the update progress dialog and shows the prepared message with download and
 * cancel buttons. onClick then opens the download URL with an ACTION_VIEW intent from the
 * adapter's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.R;

/**
 * Shows the newer version and its notes; the download button opens the download URL.
 */
final class UpdateSuccessTask implements Runnable, DialogInterface.OnClickListener {
	private final UpdateCheckTask task;
	private final String message;
	private final String downloadUrl;

	UpdateSuccessTask(UpdateCheckTask task, String message, String downloadUrl) {
		this.task = task;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public final void run() {
		OptionListActivity activity = task.listener.adapter.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.update_title).setMessage(message)
				.setPositiveButton(R.string.download, this).setNegativeButton(R.string.button_cancel, null).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored because this listener is attached only to the positive
		// button; cancel has no listener and only closes the dialog.
		task.listener.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
	}
}
