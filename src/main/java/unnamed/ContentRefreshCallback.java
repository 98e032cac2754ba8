/*
 * On a refresh, has the view's context apply the last fetched content result again.
 */
package unnamed;

import cn.ralrotra.client2966092.view.ContentShowView;

public final class ContentRefreshCallback implements WeiboRefreshCallback {

	private ContentShowView view;

	public ContentRefreshCallback(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		view.context.applyResult(view.contentshowInfo);
	}
}
