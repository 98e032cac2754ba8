package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirms a web view's download: the file's URL opens (the system downloads it).
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final DownloadStartListener listener;
	private final String url;

	DownloadConfirmListener(DownloadStartListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
