/*
 * Asks on the current activity whether to download a file a page offers, handing the URL to the
 * confirm button's listener and giving cancel a listener of its own.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.InnerWebView;

/**
 * 下载文件处理
 * 
 */
public final class WebDownloadListener implements DownloadListener {

	public WebDownloadListener(InnerWebView view) {
	}

	@Override
	public final void onDownloadStart(final String url, String agent, String disposition, String mimetype, long size) {
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.mobile_application_dialogtitle)
				.setMessage(R.string.gwy_confirm_download)
				.setPositiveButton(R.string.mobile_download,// 确定
						new WebDownloadConfirmListener(this, url)).setNegativeButton(R.string.button_cancel,
						new WebDownloadCancelListener(this)).show();
	}
}
