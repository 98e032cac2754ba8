/*
 * Reload callback that asks the detail page view to reload, passing the view's own activity.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeiboDetailPageView;

public final class WeiboDetailReloadListener implements WeiboReloadCallback
{
	private WeiboDetailPageView view;

	public WeiboDetailReloadListener(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onReload()
	{
		WeiboDetailPageView.reload(view, WeiboDetailPageView.getActivity(view));
	}
}
