/*
 * Fetches one page of message history off the UI thread, 10 messages per page, using the view's
 * current page and its action item's parameter. On success it passes control to the view's
 * onHistoryLoaded. On a failed status or any exception it clears the loading flag and posts a
 * message runnable to the view's UI handler.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

public final class LoadHistoryRunnable implements Runnable
{
	final WeShopMessageHistroyListView view;
	
	public LoadHistoryRunnable(WeShopMessageHistroyListView view)
	{
		this.view = view;
	}
	
	@Override
	public void run()
	{
		WeShopMessageHistroyListView.setLoading(this.view, true);
		try
		{
			WeShopMessageHistroyListView.setHistoryResult(this.view, ApiClient.getMessageHistory(WeShopMessageHistroyListView.getActivity(this.view), WeShopMessageHistroyListView.getActionItem(this.view).actionParam, 10, WeShopMessageHistroyListView.getPage(this.view)));
			if (!WeShopMessageHistroyListView.getHistoryResult(this.view).status.success)
			{
				WeShopMessageHistroyListView.setLoading(this.view, false);
				WeShopMessageHistroyListView.getUiHandler(this.view).post(new ShowLoadFailureRunnable(this));
			}
			else
			{
				WeShopMessageHistroyListView.onHistoryLoaded(this.view);
			}
		}
		catch (Exception e)
		{
			// The loading flag is cleared before posting the error.
			WeShopMessageHistroyListView.setLoading(this.view, false);
			WeShopMessageHistroyListView.getUiHandler(this.view).post(new ShowLoadErrorRunnable(this, e));
		}
	}
}
