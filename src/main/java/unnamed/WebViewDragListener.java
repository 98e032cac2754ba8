/*
 * Lets the user drag the inner web view's toolbar up and down and tells a drag from a tap. Down
 * records the raw y, move shifts the toolbar and back button by the finger's travel inside the
 * screen, and a release with no drag hides the back button and menu and shows the toolbar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.view.InnerWebView;

public final class WebViewDragListener implements View.OnTouchListener {

	private InnerWebView webView;
	private ActionItem actionItem;

	public WebViewDragListener(InnerWebView view , ActionItem actionItem) {
		this.webView = view;
		this.actionItem = actionItem;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:// 点击屏幕
			webView.webviewtool_y = ((int) event.getRawY());
			webView.canscroll = true;
			webView.change = false;
			break;
		case MotionEvent.ACTION_MOVE: // 拖动底部工具条
			int delta = (int) event.getRawY() - webView.webviewtool_y;
			int gobackLeft = webView.goback.getLeft();
			int gobackRight = webView.goback.getRight();
			int left = v.getLeft();
			int right = v.getRight();
			int top = delta + v.getTop();
			int bottom = delta + v.getBottom();
			if (webView.canscroll) {
				// Moves of 5 px or less are ignored, so a slightly shaky tap still counts as a
				// tap; a delta of 4 leaves change false.
				if (Math.abs(top - v.getTop()) > 5
						|| Math.abs(bottom - v.getBottom()) > 5) {
					// The bar is clamped to the screen: a top below 0 snaps to 0, a bottom past
					// screenHeight snaps to it, and the bar keeps its height.
					if (top < 0) {
						top = 0;
						bottom = 0 + v.getHeight();
					}
					if (bottom > webView.screenHeight) {
						bottom = webView.screenHeight;
						top = bottom - v.getHeight();
					}
					v.layout(left, top, right, bottom);
					webView.goback.layout(gobackLeft, top, gobackRight, bottom);
					webView.webviewtool_y = ((int) event.getRawY());
					webView.change = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!webView.change) {

				// 非链接栏点击后收起，链接栏不动
				if(actionItem.toolbarType != 1){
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
