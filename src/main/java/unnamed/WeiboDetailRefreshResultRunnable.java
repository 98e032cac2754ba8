/*
 * Posted by WeiboDetailRefreshRunnable when a next-page load returns an unsuccessful status. It
 * shows that status through the page view.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeiboDetailPageView;

final class WeiboDetailRefreshResultRunnable implements Runnable
{
	private WeiboDetailRefreshRunnable loader;
	private ApiResult result;

	WeiboDetailRefreshResultRunnable(WeiboDetailRefreshRunnable loader, ApiResult result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		loader.view.showStatus(
				WeiboDetailPageView.getActivity(loader.view),
				result
		);
	}
}
