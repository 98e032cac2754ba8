/*
 * Cancels the download dialog when its button is pressed; the listener passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Declines a web view's download.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(DownloadStartListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
