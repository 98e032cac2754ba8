package cn.ralrotra.client2966092.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.InnerWebChromeClient;
import unnamed.WebDownloadListener;
import unnamed.WebViewDragListener;

/**
 * A web page inside the app: its links load in place, files download after a confirmation, file
 * inputs and alerts work; a link bar (back, forward, refresh) that a touch on the page folds into
 * a floating back button and a handle, which can be dragged and reopens the bar at a tap.
 */
public class InnerWebView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener, ActivityResultListener {
	public BaseActivity context;
	public WebView webView;
	public View goback, menu, toolbar;
	public int screenHeight;
	public int webviewtool_y;
	public boolean canscroll, change;
	/** The page's pending file input. */
	public ValueCallback mUploadMessage;
	private ActionItem actionItem;

	public InnerWebView(Context context) {
		super(context);
	}

	/** Shows the action's web page (its module address). */
	public void setup(BaseActivity activity, ActionItem item) {
		context = activity;
		actionItem = item;
		screenHeight = activity.screenHeight;
		inflate(activity, R.layout.web_view, this);
		webView = (WebView) findViewById(R.id.web_view);
		toolbar = findViewById(R.id.web_toolbar);
		menu = findViewById(R.id.web_menu);
		goback = findViewById(R.id.web_goback);
		findViewById(R.id.web_more).setVisibility(View.GONE);
		for (int id : new int[] { R.id.web_back, R.id.web_forward, R.id.web_refresh, R.id.web_goback }) {
			findViewById(id).setOnClickListener(this);
		}
		menu.setOnTouchListener(new WebViewDragListener(this, item));
		webView.setOnTouchListener(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new WebDownloadListener(this));
		activity.addResultListener(this);
		webView.loadUrl(ApiClient.buildImageUrl(activity, item.moduleUrl, 0));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.web_forward) {
			webView.goForward();
		} else if (v.getId() == R.id.web_refresh) {
			webView.reload();
		} else if (webView.canGoBack()) {
			webView.goBack();
		} else {
			context.finish();
		}
	}

	/** A touch on the page folds the link bar, unless the action keeps it. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (actionItem.toolbarType != 1) {
			toolbar.setVisibility(View.GONE);
			menu.setVisibility(View.VISIBLE);
			goback.setVisibility(View.VISIBLE);
		}
		return false;
	}

	/** The file chosen for the page's input goes back to it. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && mUploadMessage != null) {
			mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
			mUploadMessage = null;
		}
	}
}
