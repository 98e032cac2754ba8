package unnamed;

import android.content.DialogInterface;

/**
 * Closes the guest's log in / register dialog.
 */
final class GuestCancelListener implements DialogInterface.OnClickListener {

	GuestCancelListener(LogoutClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
