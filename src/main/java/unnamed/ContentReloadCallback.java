/*
 * On a reload request, reloads the web view's current page rather than calling the content API.
 */
package unnamed;

import cn.ralrotra.client2966092.view.ContentShowView;

public final class ContentReloadCallback implements WeiboReloadCallback {

	private ContentShowView view;

	public ContentReloadCallback(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void onReload() {
		view.webView.reload();
	}
}
