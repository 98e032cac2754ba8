/*
 * After a successful send, appends the new message to the end of the history list and empties the
 * input box. The message's time is blanked when it falls within 20 minutes of lastTime, and
 * lastTime then moves to it. The adapter is created on first use; after that it is notified and
 * the list scrolls to the new last row.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class UpdateMessageListRunnable implements Runnable
{
	private SendMessageTask task;
	private SendMessageResult response;
	
	UpdateMessageListRunnable(SendMessageTask task, SendMessageResult response)
	{
		this.task = task;
		this.response = response;
	}
	
	@Override
	public void run()
	{
		try
		{
			long ms = 0;
			// With no lastTime, ms stays 0 and the gap is counted from the epoch, so the time is
			// kept.
			if (WeShopMessageHistroyListView.getLastTime(task.listHolder.view) != null && !WeShopMessageHistroyListView.getLastTime(task.listHolder.view).equals(""))
			{
				ms = WeShopMessageHistroyListView.getDateFormat(task.listHolder.view).parse(WeShopMessageHistroyListView.getLastTime(task.listHolder.view)).getTime();
			}
			// For example, a last time of 14:00 and a new one of 14:15 give 15 minutes, so the
			// time is hidden. A new time of 14:25 gives 25 minutes, so it shows.
			ms = (WeShopMessageHistroyListView.getDateFormat(task.listHolder.view).parse(response.item.timeText).getTime() - ms) / 1000l / 60l;
			WeShopMessageHistroyListView.setLastTime(task.listHolder.view, response.item.timeText);
			if (ms < 20)
			{
				response.item.timeText = "";
			}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessages(task.listHolder.view).add(response.item);
		if (task.listHolder.view.adapter == null)
		{
			task.listHolder.view.adapter = new MessageAdapter(task.listHolder.view, WeShopMessageHistroyListView.getActivity(task.listHolder.view), WeShopMessageHistroyListView.getMessages(task.listHolder.view));
			WeShopMessageHistroyListView.getListView(task.listHolder.view).setAdapter(task.listHolder.view.adapter);
		}
		else
		{
			task.listHolder.view.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(task.listHolder.view).setSelection(WeShopMessageHistroyListView.getMessages(task.listHolder.view).size() - 1);
		}
		WeShopMessageHistroyListView.getMessageInput(task.listHolder.view).setMessage("");
	}
}
