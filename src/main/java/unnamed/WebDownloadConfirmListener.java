package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2966092.MyApplication;

/** Opens a confirmed download's file address, for the browser or another app to fetch. */
public final class WebDownloadConfirmListener implements DialogInterface.OnClickListener {
	private final String url;

	public WebDownloadConfirmListener(WebDownloadListener listener, String url) {
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
