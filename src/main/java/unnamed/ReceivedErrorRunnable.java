package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2966092.R;

/**
 * Tells that the web view could not load a page; Retry reloads it in the web view.
 */
public final class ReceivedErrorRunnable implements Runnable, DialogInterface.OnClickListener {
	private final ContentWebViewClient client;
	private final String description;

	public ReceivedErrorRunnable(ContentWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(client.view.context).setIcon(R.drawable.icon).setTitle(R.string.mobile_application_dialogtitle).setMessage(description)
				.setPositiveButton(R.string.retry, this).setNegativeButton(R.string.close, null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new ContentReloadCallback(client.view).onReload();
	}
}
