/*
 * Shows the pictures of one image source as an HTML page in a zoomable WebView under a layer of
 * controls. onCreate wires the web view's clients and touch listeners and makes the
 * ViewerController for the controls. It then starts ImageLoadTask for the source id. showImages
 * fills in the title, the page and the action list, and then calls the controller's handleTouch.
 */
package cn.ralrotra.client2966092;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.ApiClient;
import unnamed.CloseClickListener;
import unnamed.ErrorWebViewClient;
import unnamed.ImageEntry;
import unnamed.ImageListAdapter;
import unnamed.ImageLoadTask;
import unnamed.ImageSourceInfo;
import unnamed.ImageTouchFocusListener;
import unnamed.ImageTouchListener;
import unnamed.ProgressChromeClient;
import unnamed.RetryClickListener;
import unnamed.ViewerController;

/**
 * The images of an image source (the "SourceID" extra) in a zoomable web view, under controls that
 * a touch brings back for a while: close, retry, and the source's actions (home, load again).
 */
public class ImageViewerActivity extends Activity {
	public ViewerController controller;
	public WebView webView;
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		sourceId = getIntent().getStringExtra("SourceID");
		webView = (WebView) findViewById(R.id.viewer_web);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setWebViewClient(new ErrorWebViewClient(this));
		webView.setOnTouchListener(new ImageTouchFocusListener(this));
		findViewById(R.id.viewer_controls).setOnTouchListener(new ImageTouchListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.viewer_retry).setOnClickListener(new RetryClickListener(this));
		controller = new ViewerController(this, findViewById(R.id.viewer_controls));
		// The load starts last, after the controller exists, because showImages uses it.
		new ImageLoadTask(this, sourceId).execute();
	}

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}

	/** Shows the source's pictures, one under the other, and its actions. */
	public void showImages(ImageSourceInfo info) {
		((TextView) findViewById(R.id.viewer_title)).setText(info.title);
		// A margin-free black body lets each picture run edge to edge; the pictures are stacked in
		// the source's order.
		StringBuilder html = new StringBuilder("<html><body style=\"margin:0;background:#000\">");
		// An empty images list gives a plain black page.
		for (ImageEntry image : info.images) {
			html.append("<img src=\"").append(ApiClient.buildImageUrl(this, image.url, 0)).append("\" width=\"100%\"/>");
		}
		webView.loadDataWithBaseURL(null, html.append("</body></html>").toString(), "text/html", "utf-8", null);
		((ListView) findViewById(R.id.viewer_actions)).setAdapter(new ImageListAdapter(this, this, info.actions));
		// Called once the page and actions are in place, the same call a touch leads to.
		controller.handleTouch();
	}
}
