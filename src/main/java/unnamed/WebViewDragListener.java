package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.view.InnerWebView;

/**
 * Lets the bottom toolbar be dragged up and down, with goback moving alongside it. A touch that
 * never moves it collapses the toolbar on release.
 */
public final class WebViewDragListener implements View.OnTouchListener {

	private InnerWebView webView;
	private ActionItem contentInfo;

	public WebViewDragListener(InnerWebView view , ActionItem contentInfo) {
		this.webView = view;
		this.contentInfo = contentInfo;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:// 点击屏幕
			// Raw Y is relative to the screen, so the offset stays correct while the view itself
			// is moving.
			webView.webviewtool_y = ((int) event.getRawY());
			webView.canscroll = true;
			webView.change = false;
			break;
		case MotionEvent.ACTION_MOVE: // 拖动底部工具条
			int metaState = (int) event.getRawY() - webView.webviewtool_y;
			int l = webView.goback.getLeft();
			int r = webView.goback.getRight();
			int m_l = v.getLeft();
			int m_r = v.getRight();
			int l2 = metaState + v.getTop();
			int r2 = metaState + v.getBottom();
			if (webView.canscroll) {
				// Moves of 5 px or less are ignored, so a slightly shaky tap still counts as a tap
				// on release.
				if (Math.abs(l2 - v.getTop()) > 5
						|| Math.abs(r2 - v.getBottom()) > 5) {
					// Keeps the bar on screen. For example, a top of -20 with height 80 becomes
					// 0..80.
					if (l2 < 0) {
						l2 = 0;
						r2 = 0 + v.getHeight();
					}
					if (r2 > webView.screenHeight) {
						r2 = webView.screenHeight;
						l2 = r2 - v.getHeight();
					}
					v.layout(m_l, l2, m_r, r2);
					webView.goback.layout(l, l2, r, r2);
					// Resetting the anchor makes the next move apply only the new delta.
					webView.webviewtool_y = ((int) event.getRawY());
					webView.change = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// change is set only when a move was applied, so only plain taps collapse the bar.
			// toolbarType 1 never collapses.
			if (!webView.change) {

				// 非链接栏点击后收起，链接栏不动
				if(contentInfo.toolbarType != 1){
					webView.goback.setVisibility(View.GONE);
					webView.menu.setVisibility(View.GONE);
					webView.toolbar.setVisibility(View.VISIBLE);
				}
			}
			webView.canscroll = false;
			break;
		}
		return false;
	}
}
