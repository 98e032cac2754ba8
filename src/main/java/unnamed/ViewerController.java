package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.ImageViewerActivity;

/**
 * The image viewer's controls: a touch shows them for three seconds; retry loads the pictures
 * again in the web view.
 */
public final class ViewerController implements Runnable {
	private final ImageViewerActivity activity;
	private final View controls;

	public ViewerController(ImageViewerActivity activity, View controls) {
		this.activity = activity;
		this.controls = controls;
	}

	public void retry() {
		activity.webView.reload();
	}

	public void handleTouch() {
		controls.setVisibility(View.VISIBLE);
		controls.removeCallbacks(this);
		controls.postDelayed(this, 3000);
	}

	@Override
	public void run() {
		controls.setVisibility(View.GONE);
	}
}
