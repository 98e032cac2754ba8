/*
 * Ends the alert dialog activity when Back is pressed: it dismisses the dialog first and then
 * finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralrotra.client2966092.component.AlertDialogActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
	private AlertDialogActivity activity;

	public DialogKeyListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			activity.finish();
		}
		// True is returned for every key, so no key reaches the dialog's default handling.
		return true;
	}
}
