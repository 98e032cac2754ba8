/*
 * Fetches the detail page's content and stores the reply in the page view. A good status shows its
 * HTML; a bad status is posted to the UI handler for display; an exception is posted as a
 * retryable error dialog. Each of the three exits clears the loading flag and dismisses the
 * loading dialog.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeiboDetailPageView;

public final class WeiboDetailLoadTask implements Runnable
{
	final WeiboDetailPageView view;

	public WeiboDetailLoadTask(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run()
	{
		// The loading flag stops a second run from overlapping one in progress. It is cleared
		// when the run ends, whatever its outcome.
		if(WeiboDetailPageView.isLoading(view)) return;

		WeiboDetailPageView.setLoading(view, true);

		ApiClient.log("ZhuiDebug", "StartLoadingHtml");

		try {
			WeiboDetailPageView.setPageResult(view, ApiClient.getContentShowInfo(
					WeiboDetailPageView.getActivity(view),
					WeiboDetailPageView.getActionItem(view).zid,
					WeiboDetailPageView.getActionItem(view).actionId,
					"",
					WeiboDetailPageView.getActionItem(view).actionParam,
					1, 0, "", "", 200,
					WeiboDetailPageView.getActionItem(view), true
					));

			ApiClient.log("ZhuiDebug", "EndLoadingHtml");

			// The reply is stored before its status is read, so the page result holds a failed
			// reply too. Only its status is passed on for display.
			if(!WeiboDetailPageView.getPageResult(view).status.success)
			{
				ApiResult status = WeiboDetailPageView.getPageResult(view).status;
				WeiboDetailPageView.setLoading(view, false);
				WeiboDetailPageView.getLoadingDialog(view).dismiss();
				WeiboDetailPageView.getUiHandler(view).post(
						new WeiboDetailResultRunnable(this, status));
			}
			else
			{
				// showContent is called directly on the running thread, not through the UI
				// handler.
				WeiboDetailPageView.showContent(view, WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getPageResult(view).detail.html);
				WeiboDetailPageView.setLoading(view, false);
				WeiboDetailPageView.getLoadingDialog(view).dismiss();
			}
		}
		catch (Exception e)
		{
			// Any exception from the request lands here, including a null reply or missing detail
			// when fields are read, and the user is offered a retry.
			e.printStackTrace();
			
			WeiboDetailPageView.setLoading(view, false);
			WeiboDetailPageView.getLoadingDialog(view).dismiss();
			WeiboDetailPageView.getUiHandler(view).post(
					new WeiboDetailErrorRunnable(this, e));
		}
	}
}
