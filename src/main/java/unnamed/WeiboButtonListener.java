/*
 * Routes a click to its page view: a tab value of 0 calls the view's reload callback, and any
 * other value selects that tab on the view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeiboDetailPageView;

/**
 * The buttons of a post: its two tabs (1, 2) and reload (0).
 */
public final class WeiboButtonListener implements View.OnClickListener {
	private final WeiboDetailPageView view;
	private final int tab;

	public WeiboButtonListener(WeiboDetailPageView view, int tab) {
		this.view = view;
		this.tab = tab;
	}

	@Override
	public final void onClick(View button) {
		if (tab == 0) {
			WeiboDetailPageView.getReloadCallback(view).onReload();
		} else {
			WeiboDetailPageView.selectTab(view, tab);
		}
	}
}
