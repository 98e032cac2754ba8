package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2966092.main;

public final class DownloadStartListener implements DownloadListener {
	final main activity;
	
	public DownloadStartListener(main activity){
		this.activity = activity;
	}
	
	/**
	 * Asks for confirmation before any download. Only the URL goes to the confirm listener; user
	 * agent, disposition, type and length are unused.
	 */
	@Override
	public void onDownloadStart(final String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setIcon(2130837662);
		dialog.setTitle(2131165224);
		dialog.setMessage(2131165373);
		dialog.setPositiveButton(2131165221,
				new DownloadConfirmListener(this,url));
		dialog.setNegativeButton(2131165222,
				new DownloadCancelListener(this));
		dialog.show();
	}
}
