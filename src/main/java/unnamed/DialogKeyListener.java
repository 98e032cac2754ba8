package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralrotra.client2966092.component.AlertDialogActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
	private AlertDialogActivity activity;

	public DialogKeyListener(AlertDialogActivity theactivity) {
		activity = theactivity;
	}

	@Override
	public boolean onKey(DialogInterface dialogitnerface, int i,
			KeyEvent keyevent) {
		// Back dismisses the dialog and finishes the activity. Returning true swallows every other
		// key.
		if (i == KeyEvent.KEYCODE_BACK) {
			dialogitnerface.dismiss();
			activity.finish();
		}
		return true;
	}
}
