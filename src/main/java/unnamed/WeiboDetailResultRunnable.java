/*
 * Posted by WeiboDetailLoadTask when the content reply has an unsuccessful status. It shows that
 * status through the page view.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeiboDetailPageView;

final class WeiboDetailResultRunnable implements Runnable
{
	private WeiboDetailLoadTask loader;
	private ApiResult result;

	WeiboDetailResultRunnable(WeiboDetailLoadTask loader, ApiResult result) {
		this.loader = loader;
		this.result = result;
	}

	public final void run() {
		loader.view.showStatus(
				WeiboDetailPageView.getActivity(loader.view),
				result
		);
	}
}
