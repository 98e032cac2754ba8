/*
 * Web view download listener that does not download at once but asks the user with a confirm
 * dialog showing the app icon. The download URL goes to the positive button's listener, and the
 * negative button gets its own listener; both are built with this object, whose activity field
 * owns the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;

public final class DownloadStartListener implements DownloadListener {
	final main activity;
	
	public DownloadStartListener(main activity){
		this.activity = activity;
	}
	
	@Override
	public void onDownloadStart(final String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setIcon(R.drawable.icon);
		dialog.setTitle(R.string.mobile_application_dialogtitle);
		dialog.setMessage(R.string.gwy_confirm_download);
		dialog.setPositiveButton(R.string.mobile_download,
				new DownloadConfirmListener(this,url));
		dialog.setNegativeButton(R.string.button_cancel,
				new DownloadCancelListener(this));
		dialog.show();
	}
}
