package unnamed;

import android.content.DialogInterface;

/** Cancels a download: the dialog closes by itself. */
final class ContentDownloadCancelListener implements DialogInterface.OnClickListener {

	ContentDownloadCancelListener(ContentDownloadListener owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
