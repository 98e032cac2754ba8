/*
 * Dialog button handler that starts the registration activity with the isExtends flag, for a
 * result under request code 1, from the activity reached through the runnable's start-up object.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2966092.RegActivity;

final class RegDialogListener implements DialogInterface.OnClickListener {
	private NoRegRunnable dialog;

	RegDialogListener(NoRegRunnable dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent reg = new Intent();
		reg.setClass(this.dialog.startUp.activity, RegActivity.class);
		reg.putExtra("isExtends", true);
		this.dialog.startUp.activity.startActivityForResult(reg, 1);
	}
}
