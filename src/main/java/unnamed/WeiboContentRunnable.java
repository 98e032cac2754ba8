package unnamed;

import android.text.Html;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeiboDetailPageView;

/**
 * Shows a loaded post's HTML on the UI thread and hands the page to the host.
 */
public final class WeiboContentRunnable implements Runnable {
	private final WeiboDetailPageView view;
	private final String html;

	public WeiboContentRunnable(WeiboDetailPageView view, String html) {
		this.view = view;
		this.html = html;
	}

	@Override
	public final void run() {
		((TextView) view.findViewById(R.id.weibo_content)).setText(Html.fromHtml(html));
		WeiboDetailPageView.getRefreshCallback(view).onRefresh();
	}
}
