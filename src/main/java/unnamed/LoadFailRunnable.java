/*
 * Logs a start-up error, then shows a dialog that cannot be cancelled and whose only button
 * retries through RetryDialogListener, which is given this runnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2966092.R;

/**
 * The start failed: says so and offers to start again.
 */
public final class LoadFailRunnable implements Runnable {
	final StartUpRunnable startUp;
	private final Exception error;

	public LoadFailRunnable(StartUpRunnable startUp, Exception error) {
		this.startUp = startUp;
		this.error = error;
	}

	@Override
	public final void run() {
		ApiClient.log("LoadFail", String.valueOf(error));
		// With setCancelable(false), the back key cannot close the dialog.
		new AlertDialog.Builder(startUp.activity).setTitle(R.string.mobile_application_dialogtitle).setMessage(R.string.load_fail).setCancelable(false)
				.setPositiveButton(R.string.retry, new RetryDialogListener(this)).show();
	}
}
