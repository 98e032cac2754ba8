/*
 * Steers the content web view: it refuses certificate errors, posts load errors to the view's
 * handler, keeps a back stack of visited pages and turns images on when a page finishes. Link
 * clicks are routed by the parsed URL: reload links rerun the content load, action and group links
 * open entries from the content info by index, and original-site URLs load in the web view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.ContentShowView;

/**
 * 对WebClient的处理
 * 
 */
public final class ContentWebViewClient extends WebViewClient {

	final ContentShowView view;

	private ContentInfo info;

	public ContentWebViewClient(ContentShowView view, ContentInfo info) {
		this.view = view;
		this.info = info;
	}

	// 证书错误时不继续加载
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		this.view.mHandler.post(new ReceivedErrorRunnable(this, description));
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.log("ZhuiDebug", "onPageStarted:" + url);

	}

	// 更新历史记录
	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		if (!isReload) {
			// A new visit, not a reload, clears the forward list.
			this.view.historyforward.clear();
			// Only original-site URLs are recorded, and one is dropped only when it is both a
			// Jump.aspx? link and under the app's base URL.
			if (this.view.IsOrgURL) {
				// 过滤掉跳转页面
				if (url.indexOf("Jump.aspx?") < 0
						|| !url.startsWith(UrlBuilder.getBaseUrl(
								view.getContext(), ""))) {
					this.view.historyback.push(new HistoryEntry(url,
							false, true));
				}
			}
		}
	}

	// 加载完成事件
	@Override
	public final void onPageFinished(WebView view, String url) {
		ApiClient.log("ZhuiDebug", "onPageFinished");
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);// 允许加载图片
		// Forward stays disabled while at most one forward entry is kept and the web view itself
		// can't go forward.
		if (this.view.historyforward.size() <= 1
				&& !this.view.webView.canGoForward()) {
			this.view.forward.setImageResource(R.drawable.full_forword_disable);
		} else {
			this.view.forward.setImageResource(R.drawable.full_forword);
		}

		super.onPageFinished(view, url);
	}

	// 链接点击后的动作
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlParam param = ApiClient.parseUrl(this.view.context, url);
		this.view.IsOrgURL = param.isOrgUrl;

		if (param.reload) {
			if (!param.url.equals(""))
				this.view.url = param.url;

			if (!param.navId.equals(""))
				this.view.NavID = param.navId;

			new Thread(this.view.loadContent).start();

			this.view.mHandler.post(new ContentLoadingRunnable(this));
		} else if (param.type == UrlType.ACTION) {
			// The link value is an index into actionItems; an index out of range does nothing, and
			// a non-number throws from parseInt.
			if (this.info.actionItems.size() > Integer.parseInt(param.value)) {
				ActionItem item = this.info.actionItems.get(Integer
						.parseInt(param.value));
				Navigator.open(this.view.context, item, null);
			}
		} else {
			if (param.isOrgUrl) {
				super.shouldOverrideUrlLoading(view, url);
				// Returning false lets the web view load original URLs itself, while every other
				// branch returns true and handles the link here.
				return false;
			}

			if (param.type == UrlType.ACTIONGROUP) {
				int actiongroupid = Integer.parseInt(param.value);
				// The group opens as tabs, its first action shown, as a home group does.
				if (this.info.actionGroups.size() > actiongroupid) {
					ItemGroup group = this.info.actionGroups.get(actiongroupid);
					Navigator.open(this.view.context, (ActionItem) group.items.get(0), new InnerItem(true, group, null));
				}
			}
		}

		return true;
	}
}
