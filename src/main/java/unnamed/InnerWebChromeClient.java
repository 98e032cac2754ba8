/*
 * Extends the wrapping chrome client for the inner web view with file picking and script alerts.
 * Each file-chooser overload stores the page's callback on the web view and starts a system picker
 * with request code 1, where the callback waits for the picker's result. JavaScript alerts become
 * a native dialog on the current activity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.MyWebChromeClient;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {

	private InnerWebView webView;

	public InnerWebChromeClient(InnerWebView view,WebChromeClient client) {
		super(client);
		this.webView = view;
	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		// The two overloads that get acceptType ignore it and always ask for images.
		i.setType("image/*");
		webView.context.startActivityForResult(
				Intent.createChooser(i,
						webView.context.getString(R.string.choose_file_title)),
				1);
	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		webView.context.startActivityForResult(
				Intent.createChooser(i,
						webView.context.getString(R.string.choose_file_title)),
				1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// The one-argument form starts a picker only when no callback is pending, and it accepts
		// any file type.
		if (webView.mUploadMessage == null) {
			webView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			webView.context.startActivityForResult(Intent.createChooser(i,
					webView.context.getString(R.string.weismain_file_chooser)),
					1);
		}
	}

	/**
	 * 运行WebView中的JS的Alert提示
	 */
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(R.string.mobile_application_dialogtitle)
				.setMessage(message)
				.setNegativeButton(R.string.mobile_application_btnok,
						new JsAlertOkListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The script result is cancelled at once, so the page goes on without waiting for the
		// dialog's button.
		result.cancel();
		return true;
	}
}
