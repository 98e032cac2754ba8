package unnamed;

import android.content.DialogInterface;

/** Closes a page alert: the dialog closes by itself. */
final class JsAlertOkListener implements DialogInterface.OnClickListener {

	JsAlertOkListener(InnerWebChromeClient owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
