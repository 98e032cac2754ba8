/*
 * LoadLastListRunnable posts this on a failed status. It shows the status message, read from the
 * view's stored last result when it runs.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopMessageLastListView;

final class ShowLastListFailureRunnable implements Runnable
{
	private LoadLastListRunnable task;
	
	ShowLastListFailureRunnable(LoadLastListRunnable task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{
		WeShopMessageLastListView.showMessage(this.task.view, WeShopMessageLastListView.getActivity(this.task.view), WeShopMessageLastListView.getLastResult(this.task.view).status.message);
	}
}
