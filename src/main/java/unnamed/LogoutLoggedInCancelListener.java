package unnamed;

import android.content.DialogInterface;

/**
 * Closes the log out question, logged in still.
 */
final class LogoutLoggedInCancelListener implements DialogInterface.OnClickListener {

	LogoutLoggedInCancelListener(LogoutClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
