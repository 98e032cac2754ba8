/*
 * Shows a dialog with the load error's message. Its Retry button is handled by this same object,
 * which shows the progress dialog again and reloads on a new thread; Close has no listener, so it
 * only dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.ContentShowView;

/**
 * Tells that a content page could not be loaded; Retry loads it again, Close leaves the page.
 */
public final class ContentErrorRunnable implements Runnable, DialogInterface.OnClickListener {
	private final ContentShowView view;
	private final Exception error;

	public ContentErrorRunnable(ContentPageLoader loader, Exception error) {
		this.view = loader.view;
		this.error = error;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(view.context).setIcon(R.drawable.icon).setTitle(R.string.mobile_application_dialogtitle).setMessage(error.getMessage())
				.setPositiveButton(R.string.retry, this).setNegativeButton(R.string.close, null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The progress dialog is shown before the thread starts, so it is already up while
		// loadContent runs.
		view.progressDialog.show();
		new Thread(view.loadContent).start();
	}
}
