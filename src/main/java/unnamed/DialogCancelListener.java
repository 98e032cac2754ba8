package unnamed;

import android.content.DialogInterface;

/** Closes a page alert: the dialog closes by itself. */
final class DialogCancelListener implements DialogInterface.OnClickListener {

	DialogCancelListener(FileChooserChromeClient owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
