/*
 * Watches touches on the content web view to swap the toolbar for the menu and back buttons and to
 * decide whether the outer sliding layout may take a swipe.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.view.ContentShowView;

/**
 * WebView监听手触后事件
 * 
 */
public final class ContentTouchListener implements View.OnTouchListener {

	private ContentShowView view;
	private ActionItem actionItem;

	public ContentTouchListener(ContentShowView view,
			ActionItem actionItem) {
		this.view = view;
		this.actionItem = actionItem;

	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// WebView有自己的滚动条，当滑动到最左边时才允许外层滑动

		// 非链接栏点击后收起，链接栏不动
		if (actionItem.toolbarType != 1) {
			view.toolbar.setVisibility(View.GONE);
			view.menu.setVisibility(View.VISIBLE);
			view.goback.setVisibility(View.VISIBLE);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.x1 = event.getX();
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			view.x2 = event.getX();
			// The outer layout may slide only with the page scrolled fully left and the finger
			// moving right, e.g. x1 100 and x2 160 give -60.
			if (v.getScrollX() == 0 && view.x1 - view.x2 < 0) {
				view.context.slideLayout.setTouchable(true);
			} else {
				view.context.slideLayout.setTouchable(false);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}

		// Returning false lets the web view handle the event as well.
		return false;
	}

}
