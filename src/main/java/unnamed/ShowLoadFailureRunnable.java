/*
 * LoadHistoryRunnable posts this on a failed status. It shows the status message from the history
 * result stored on the view at run time.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

final class ShowLoadFailureRunnable implements Runnable
{
	private LoadHistoryRunnable task;
	
	ShowLoadFailureRunnable(LoadHistoryRunnable task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{
		WeShopMessageHistroyListView.showMessage(this.task.view, WeShopMessageHistroyListView.getActivity(this.task.view), WeShopMessageHistroyListView.getHistoryResult(this.task.view).status.message);
	}
}
