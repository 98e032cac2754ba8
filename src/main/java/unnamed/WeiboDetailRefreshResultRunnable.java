package unnamed;

import cn.ralrotra.client2966092.view.WeiboDetailPageView;

final class WeiboDetailRefreshResultRunnable implements Runnable
{
	private WeiboDetailRefreshRunnable loader;
	private ApiResult result;

	WeiboDetailRefreshResultRunnable(WeiboDetailRefreshRunnable wdrr, ApiResult ar) {
		loader = wdrr;
		result = ar;
	}

	@Override
	public final void run() {
		loader.view.showStatus(
				WeiboDetailPageView.getActivity(loader.view),
				result
		);
	}
}
