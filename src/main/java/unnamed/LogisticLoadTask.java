/*
 * Fetches the logistic data for the clicked item's actionParam on a worker thread and posts
 * LogisticParseRunnable with the result to the view's handler. The progress dialog is dismissed
 * whether the request succeeds or throws; a failure is only printed and nothing is posted.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopLogisticView;

final class LogisticLoadTask implements Runnable
{
	final LogisticItemClickListener listener;
    LogisticLoadTask(LogisticItemClickListener listener)
    {
    	this.listener = listener;
    }
	public final void run() {
        try
        {
            final LogisticResult result = ApiClient.getLogistic(WeShopLogisticView.getActivity(this.listener.logisticView), this.listener.item.actionParam);
            WeShopLogisticView.getProgressDialog(this.listener.logisticView).dismiss();
            WeShopLogisticView.getHandler(this.listener.logisticView).post(new LogisticParseRunnable(this,result));
        }
        catch (Exception e)
        {
            WeShopLogisticView.getProgressDialog(this.listener.logisticView).dismiss();
            e.printStackTrace();
        }
    }
}
