package cn.ralrotra.client2966092;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.FadeOutTask;
import unnamed.HtmlModeLoader;
import unnamed.WebHostInfo;

/**
 * HTML mode: the action's web page with two floating bars, back and menu, that a drag moves
 * together; back goes back in the page or offers to leave the app, menu opens the web panel.
 * A splash with the server's icon covers the page while it starts.
 */
public class HtmlModeActivity extends Activity {
	private static CountDownLatch iconLatch;
	public final Handler handler = new Handler();
	public ActionItem actionItem;
	public WebView webView;
	public WebHostInfo.Splash splashConfig;
	public WebHostInfo.Page pageConfig;
	private View splashView, toolbar, footerBar, webPanel;
	private final Runnable fadeTask = new FadeOutTask(this);
	private boolean iconShown, dragging, scrolled;
	private int touchStartY;
	private ValueCallback uploadMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		webView = (WebView) findViewById(R.id.html_web);
		splashView = findViewById(R.id.html_splash);
		toolbar = findViewById(R.id.html_back);
		footerBar = findViewById(R.id.html_menu);
		webPanel = findViewById(R.id.html_panel);
		iconLatch = new CountDownLatch(1);
		new Thread(new HtmlModeLoader(this)).start();
	}

	/** The file chosen for the page's upload goes back to it. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && uploadMessage != null) {
			uploadMessage.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			uploadMessage = null;
		}
	}

	/** Released once the splash icon is shown or has failed. */
	public static CountDownLatch getIconLatch() {
		return iconLatch;
	}

	public static View getSplashView(HtmlModeActivity a) {
		return a.splashView;
	}

	public static Runnable getFadeTask(HtmlModeActivity a) {
		return a.fadeTask;
	}

	public static void setIconShown(HtmlModeActivity a, boolean shown) {
		a.iconShown = shown;
	}

	public static ValueCallback getUploadMessage(HtmlModeActivity a) {
		return a.uploadMessage;
	}

	public static void setUploadMessage(HtmlModeActivity a, ValueCallback callback) {
		a.uploadMessage = callback;
	}

	/** Where the finger was last, for the drag of the floating bars. */
	public static int getTouchStartY(HtmlModeActivity a) {
		return a.touchStartY;
	}

	public static void setTouchY(HtmlModeActivity a, int y) {
		a.touchStartY = y;
	}

	/** A finger is down on a floating bar: moves drag it. */
	public static boolean isDragging(HtmlModeActivity a) {
		return a.dragging;
	}

	public static void setDragging(HtmlModeActivity a, boolean dragging) {
		a.dragging = dragging;
	}

	/** The floating bars moved since the finger went down: its release is no tap. */
	public static boolean isScrolled(HtmlModeActivity a) {
		return a.scrolled;
	}

	public static void setScrolled(HtmlModeActivity a, boolean scrolled) {
		a.scrolled = scrolled;
	}

	/** The lowest a floating bar may go: the bottom of the screen's content. */
	public static int getMaxBottom(HtmlModeActivity a) {
		return ((View) a.webView.getParent()).getHeight();
	}

	public static View getWebPanel(HtmlModeActivity a) {
		return a.webPanel;
	}

	/** The floating back bar. */
	public static View getToolbar(HtmlModeActivity a) {
		return a.toolbar;
	}

	/** The floating menu bar. */
	public static View getFooterBar(HtmlModeActivity a) {
		return a.footerBar;
	}
}
