/*
 * Posted by LogisticParseRunnable when the logistic result failed. It shows that result's status
 * message through the logistic view's showMessage, reaching the view through the chain of parent
 * objects.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopLogisticView;

final class LogisticRefreshRunnable implements Runnable
{
	private LogisticParseRunnable parent;
    LogisticRefreshRunnable(LogisticParseRunnable parent)
    {
    	this.parent = parent;
    }
    public final void run()
    {
        WeShopLogisticView.showMessage(this.parent.task.listener.logisticView, WeShopLogisticView.getActivity(this.parent.task.listener.logisticView), this.parent.result.status.message);
    }
}
