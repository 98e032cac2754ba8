/*
 * Runs on the main thread once the loader has fetched the settings, and then handles clicks on the
 * web panel's three buttons. When the loader left a message, it shows that text, releases the icon
 * latch and closes the screen. Otherwise it configures the page, wires the touch and click
 * listeners and loads the start page. It then either starts the splash icon load or releases the
 * latch itself, so the loader's wait ends in every case.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import cn.ralrotra.client2966092.HtmlModeActivity;
import cn.ralrotra.client2966092.R;

/**
 * Sets HTML mode up on the main thread once its settings are in: the page with its upload and
 * alert handling, the touch handling of the page and of the floating bars, the web panel's
 * buttons (reload, start page, close) and the splash icon.
 */
final class HtmlModeHolder implements Runnable, View.OnClickListener {
	final HtmlModeLoader parent;

	HtmlModeHolder(HtmlModeLoader parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		HtmlModeActivity activity = parent.activity;
		if (parent.message != null) {
			Toast.makeText(activity, parent.message, Toast.LENGTH_LONG).show();
			// The latch is released before finishing, so the loader thread waiting on it does not
			// sit out its timeout.
			HtmlModeActivity.getIconLatch().countDown();
			activity.finish();
			return;
		}
		if (activity.pageConfig.fullScreen) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		activity.webView.getSettings().setJavaScriptEnabled(true);
		activity.webView.setWebViewClient(new WebViewClient());
		activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		activity.webView.setOnTouchListener(new HtmlTouchListener(this));
		HtmlModeActivity.getToolbar(activity).setOnTouchListener(new HtmlModeTouchListener(this));
		HtmlModeActivity.getFooterBar(activity).setOnTouchListener(new HtmlModeFooterTouchListener(this));
		// This one object handles all three buttons; onClick tells them apart by view id.
		for (int id : new int[] { R.id.html_reload, R.id.html_home, R.id.html_close }) {
			activity.findViewById(id).setOnClickListener(this);
		}
		activity.webView.loadUrl(ApiClient.buildImageUrl(activity, activity.pageConfig.url, 0));
		HtmlModeActivity.getSplashView(activity).setBackgroundColor(activity.splashConfig.backgroundColor);
		// A mode above 1 or an empty image URL skips the icon, and the else branch releases the
		// latch in its place.
		if (activity.splashConfig.mode <= 1 && activity.splashConfig.imageUrl.length() > 0) {
			new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.html_splash_image), activity.splashConfig.actions)
					.execute((Object[]) new String[] { ApiClient.buildImageUrl(activity, activity.splashConfig.imageUrl, 0) });
		} else {
			HtmlModeActivity.getIconLatch().countDown();
		}
	}

	@Override
	public void onClick(View v) {
		HtmlModeActivity activity = parent.activity;
		if (v.getId() == R.id.html_reload) {
			activity.webView.reload();
		} else if (v.getId() == R.id.html_home) {
			activity.webView.loadUrl(ApiClient.buildImageUrl(activity, activity.pageConfig.url, 0));
		} else {
			HtmlModeActivity.getWebPanel(activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbar(activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getFooterBar(activity).setVisibility(View.VISIBLE);
		}
	}
}
