/*
 * Clears the selected flag on every ActionItem in the list, then sets it on the clicked item and
 * redraws the items through the view's showItems. It then loads that item's logistic data on a new
 * thread with LogisticLoadTask.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener
{
	
	final WeShopLogisticView logisticView;
	final ActionItem item;
	private List items;
    public LogisticItemClickListener(WeShopLogisticView logisticView,List items,ActionItem item)
    {
    	this.logisticView = logisticView;
    	this.items = items;
    	this.item = item;
    }
    public final void onClick(View v)
    {
    	for (int i = 0; i < this.items.size(); i++)
    	{
    		((ActionItem)this.items.get(i)).selected = false;
    	}
    	this.item.selected = true;
    	logisticView.showItems(this.items,WeShopLogisticView.getItemLayout(this.logisticView));
    	new Thread(new LogisticLoadTask(this)).start();
    }
}
