package cn.ralrotra.client2966092;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client whose file inputs go to openFileChooser (the form older web views call; newer
 * ones call onShowFileChooser, which is led there): the chosen file comes back as one Uri, or null.
 * Progress goes on to the client it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	@Override
	public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
		String[] types = params.getAcceptTypes();
		if (types.length > 0 && types[0].startsWith("image/")) {
			openFileChooser(new FileCallback(callback), types[0]);
		} else {
			openFileChooser(new FileCallback(callback));
		}
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		client.onProgressChanged(view, progress);
	}

	/** Hands the one chosen Uri on to a callback that takes several. */
	static final class FileCallback implements ValueCallback<Uri> {
		private final ValueCallback<Uri[]> callback;

		FileCallback(ValueCallback<Uri[]> callback) {
			this.callback = callback;
		}

		@Override
		public void onReceiveValue(Uri uri) {
			callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
		}
	}
}
