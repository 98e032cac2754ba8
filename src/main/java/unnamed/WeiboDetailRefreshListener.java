/*
 * Refresh callback that hands the page view's stored page result back to its activity through
 * applyResult.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements WeiboRefreshCallback
{
	private WeiboDetailPageView view;

	public WeiboDetailRefreshListener(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh()
	{
		WeiboDetailPageView.getActivity(view).applyResult(WeiboDetailPageView.getPageResult(view));
	}
}
