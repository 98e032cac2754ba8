/*
 * Runs on refresh: when the share response carries a URL, the host activity of the given view runs
 * it with no extra argument; a null URL does nothing.
 */
package unnamed;

import cn.ralrotra.client2966092.view.ActionView;

public final class ActionCallback implements WeiboRefreshCallback {
	private ActionView view;
	private ShareResponse info;

	public ActionCallback(ActionView view, ShareResponse info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onRefresh() {
		if (info.url != null) {
		ActionView.getHostActivity(view).runAction(info.url, null);
		}
	}
}
