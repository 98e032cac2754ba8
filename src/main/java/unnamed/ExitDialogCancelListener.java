package unnamed;

import android.content.DialogInterface;

/** Keeps the app open: the dialog closes by itself. */
final class ExitDialogCancelListener implements DialogInterface.OnClickListener {

	ExitDialogCancelListener(HtmlModeTouchListener owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
