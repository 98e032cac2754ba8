package unnamed;

import android.content.DialogInterface;

/**
 * Asks the server again for the sub-cities that it failed to give.
 */
final class CityRetryDialogListener implements DialogInterface.OnClickListener {
	private final CityCheckRunnable check;

	CityRetryDialogListener(CityCheckRunnable check) {
		this.check = check;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		check.result = null;
		new Thread(check).start();
	}
}
