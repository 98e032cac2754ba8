/*
 * Dialog button handler that starts the login activity with the isExtends flag, for a result under
 * request code 1, from the activity reached through the runnable's start-up object.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2966092.LoginActivity;

final class LoginDialogListener implements DialogInterface.OnClickListener {
	private NoRegRunnable dialog;

	LoginDialogListener(NoRegRunnable dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent login = new Intent();
		login.setClass(this.dialog.startUp.activity, LoginActivity.class);
		login.putExtra("isExtends", true);
		this.dialog.startUp.activity.startActivityForResult(login, 1);
	}
}
