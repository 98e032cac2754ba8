/*
 * Puts the view's HTML into its web view as a string with an empty base URL, blocking network
 * images first; any exception is dropped without a trace.
 */
package unnamed;

import cn.ralrotra.client2966092.view.ContentShowView;

/**
 * 加载数据
 * 
 */
public final class ContentDataLoader implements Runnable {

	private ContentShowView view;

	public ContentDataLoader(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			view.webView.getSettings().setBlockNetworkImage(true);//阻塞网络图片
			ApiClient.log("ZhuiDebug", "ReadyLoadData");
			this.view.webView.loadDataWithBaseURL("", this.view.getHtml(),
					"text/html", "utf-8", "");
			ApiClient.log("ZhuiDebug", "StartLoadData");
		} catch (Exception e) {
		}
	}
}
