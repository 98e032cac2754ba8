package unnamed;

import android.content.DialogInterface;

/** Cancels a download: the dialog closes by itself. */
final class WebDownloadCancelListener implements DialogInterface.OnClickListener {

	WebDownloadCancelListener(WebDownloadListener owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
