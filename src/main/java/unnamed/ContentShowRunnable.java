package unnamed;

import cn.ralrotra.client2966092.view.ContentShowView;

/**
 * Shows a loaded content page: adds its HTML, lets its links act through a new web view client,
 * renders it and hands the page to the host.
 */
public final class ContentShowRunnable implements Runnable {
	private final ContentPageLoader loader;

	public ContentShowRunnable(ContentPageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		ContentShowView view = loader.view;
		ContentInfo info = view.contentshowInfo;
		view.webcontent.append(info.detail.html);
		view.OrgURL = info.orgUrl;
		if (info.title.length() > 0) {
			view.context.setTitleBar(info.title);
		}
		view.webView.setWebViewClient(new ContentWebViewClient(view, info));
		new ContentDataLoader(view).run();
		new ContentRefreshCallback(view).onRefresh();
	}
}
