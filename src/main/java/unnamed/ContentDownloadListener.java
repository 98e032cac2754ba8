/*
 * Answers a download request from the content web view with a confirm dialog on the app's current
 * activity. The confirm button gets a listener holding the URL and cancel gets its own listener,
 * so no download starts in this method.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {

	private ContentShowView view;

	public ContentDownloadListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.mobile_application_dialogtitle)
				.setMessage(view.context.getString(R.string.gwy_confirm_download))
				.setPositiveButton(R.string.mobile_download,// 确定
						new ContentDownloadConfirmListener(this, url))
				.setNegativeButton(R.string.button_cancel,
						new ContentDownloadCancelListener(this)).show();

	}
}
