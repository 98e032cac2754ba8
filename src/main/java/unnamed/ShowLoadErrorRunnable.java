/*
 * LoadHistoryRunnable posts this after an exception during the history fetch. It shows the
 * exception's message on the history view.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

final class ShowLoadErrorRunnable implements Runnable
{
	private LoadHistoryRunnable task;
	private Exception error;
	
	ShowLoadErrorRunnable(LoadHistoryRunnable task, Exception e)
	{
		this.task = task;
		error = e;
	}
	
	@Override
	public void run()
	{
		WeShopMessageHistroyListView.showMessage(task.view, WeShopMessageHistroyListView.getActivity(task.view), error.getMessage());
	}
}
