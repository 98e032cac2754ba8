package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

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
		new AlertDialog.Builder(client.view.context).setIcon(2130837662).setTitle(2131165224).setMessage(description)
				.setPositiveButton(2131165223, this).setNegativeButton(2131165225, null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new ContentReloadCallback(client.view).onReload();
	}
}
