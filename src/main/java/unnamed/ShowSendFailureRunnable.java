/*
 * SendMessageTask posts this when the send response reports failure. It shows that response's
 * status message through the history view's showMessage.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

final class ShowSendFailureRunnable implements Runnable
{
	private SendMessageTask task;
	private SendMessageResult response;
	
	ShowSendFailureRunnable(SendMessageTask task, SendMessageResult response)
	{
		this.task = task;
		this.response = response;
	}
	
	@Override
	public void run()
	{
		WeShopMessageHistroyListView.showMessage(task.listHolder.view, WeShopMessageHistroyListView.getActivity(task.listHolder.view), response.status.message);
	}
}
