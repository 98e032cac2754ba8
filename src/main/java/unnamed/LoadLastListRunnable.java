/*
 * Fetches one page of the latest messages off the UI thread, 20 per page, for the view's current
 * page. A successful result goes to the view's onLastListLoaded. A failed status or an exception
 * clears the loading flag, then posts the status text or the exception message to the UI handler.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopMessageLastListView;

public final class LoadLastListRunnable implements Runnable
{
	final WeShopMessageLastListView view;
	
	public LoadLastListRunnable(WeShopMessageLastListView view)
	{
		this.view = view;
	}
	
	@Override
	public void run()
	{
		// The flag is set here because the result-code reload starts this thread without setting
		// it first.
		WeShopMessageLastListView.setLoading(this.view, true);
		try
		{
			WeShopMessageLastListView.setLastResult(this.view, ApiClient.getLastMessages(WeShopMessageLastListView.getActivity(this.view), 20, WeShopMessageLastListView.getPage(this.view)));
			if (!WeShopMessageLastListView.getLastResult(this.view).status.success)
			{
				WeShopMessageLastListView.setLoading(this.view, false);
				WeShopMessageLastListView.getUiHandler(this.view).post(new ShowLastListFailureRunnable(this));
			}
			else
			{
				WeShopMessageLastListView.onLastListLoaded(this.view);
			}
		}
		catch (Exception e)
		{
			// The loading flag is cleared, then the error is posted to the UI thread.
			e.printStackTrace();
			WeShopMessageLastListView.setLoading(this.view, false);
			WeShopMessageLastListView.getUiHandler(this.view).post(new ShowLastListErrorRunnable(this, e));
		}
	}
}
