package unnamed;

import android.content.DialogInterface;

/**
 * Closes the message that a place cannot be chosen.
 */
final class ConfirmDialogListener implements DialogInterface.OnClickListener {
	ConfirmDialogListener(CityCheckRunnable check) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
