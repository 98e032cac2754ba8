package unnamed;

import cn.ralrotra.client2966092.view.WeiboDetailPageView;

//Loads the next page of the current tab's list
public final class WeiboDetailRefreshRunnable implements Runnable
{
	final WeiboDetailPageView view;

	public WeiboDetailRefreshRunnable(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run()
	{
		//Load the next page for the current tab
		try
		{
		    // Only tabs 1 and 2 fetch. Any other tab re-checks whatever list result was stored
		    // before.
		    switch(WeiboDetailPageView.getCurrentTab(view))
		    {
		    case 1:
				WeiboDetailPageView.setListResult(view,
						ApiClient.fetchListPage(
								WeiboDetailPageView.getActivity(view),
								WeiboDetailPageView.getListParam(view),
								WeiboDetailPageView.getFirstTabPage(view),
								false));
				break;
		    case 2:
				WeiboDetailPageView.setListResult(view,
						ApiClient.fetchListPage(
								WeiboDetailPageView.getActivity(view),
								WeiboDetailPageView.getListParam(view),
								WeiboDetailPageView.getSecondTabPage(view),
								false));
				break;
		    }

		    //Show the status if loading failed, else display the loaded page
			if(!WeiboDetailPageView.getListResult(view).status.success)
			{
				ApiResult status = WeiboDetailPageView.getListResult(view).status;
				WeiboDetailPageView.getUiHandler(view).post(
						new WeiboDetailRefreshResultRunnable(this, status));
				// On success the dialog is dismissed by the display runnable instead.
				WeiboDetailPageView.getLoadingDialog(view).dismiss();
			}
			else
			{
				//display the results loaded
				WeiboDetailPageView.getUiHandler(view).post(new WeiboDetailRefreshDisplayRunnable(this));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Exceptions here are only logged, and no status is shown.
			WeiboDetailPageView.getLoadingDialog(view).dismiss();
		}
	}
}
