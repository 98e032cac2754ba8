/*
 * LoadLastListRunnable posts this after an exception. It shows the exception's message through the
 * last-list view's showMessage.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopMessageLastListView;

final class ShowLastListErrorRunnable implements Runnable
{
	private LoadLastListRunnable task;
	private Exception error;
	
	ShowLastListErrorRunnable(LoadLastListRunnable task, Exception e)
	{
		this.task = task;
		this.error = e;
	}
	
	@Override
	public void run()
	{
		WeShopMessageLastListView.showMessage(this.task.view, WeShopMessageLastListView.getActivity(this.task.view), this.error.getMessage());
	}
}
