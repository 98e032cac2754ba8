/*
 * Merges a freshly loaded history page into the view's message list and rebinds the list. It first
 * drops the old placeholder, then inserts the new messages one at a time at the front. Any time
 * stamp under 20 minutes from the one compared before it is blanked. A placeholder is added back
 * while more pages remain. Afterwards it clears the loading flag and copies the page and page
 * count from the result's paging data.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class RefreshMessageListRunnable implements Runnable
{
	private WeShopMessageHistroyListView view;
	
	public RefreshMessageListRunnable(WeShopMessageHistroyListView view)
	{
		this.view = view;
	}
	
	@Override
	public void run()
	{
		// An id-0 item at index 0 is the previous placeholder. Removing it first leaves at most
		// one placeholder at the front.
		if (WeShopMessageHistroyListView.getMessages(this.view).size() > 0 && WeShopMessageHistroyListView.getMessages(this.view).get(0).id == 0)
		{
			WeShopMessageHistroyListView.getMessages(this.view).remove(0);
		}
		if (WeShopMessageHistroyListView.getHistoryResult(this.view).messages.size() > 0)
		{
			// On page 1 both time markers start at the first result message, so for i = 0 the gap
			// is 0 minutes.
			if (WeShopMessageHistroyListView.getPage(this.view) == 1)
			{
				WeShopMessageHistroyListView.setFirstTime(this.view, WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(0).timeText);
				WeShopMessageHistroyListView.setLastTime(this.view, WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(0).timeText);
			}
			for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(this.view).messages.size(); i ++)
			{
				MessageItem message = WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(i);
				try
				{
					// This is the gap in minutes from firstTime back to this message. For example,
					// 10:30 minus 10:05 gives 25, so the time stays, while 10:30 minus 10:20 gives
					// 10, so it is blanked. Either way firstTime then moves to this message.
					long ms = WeShopMessageHistroyListView.getDateFormat(this.view).parse(WeShopMessageHistroyListView.getFirstTime(this.view)).getTime() - WeShopMessageHistroyListView.getDateFormat(this.view).parse(message.timeText).getTime();
					ms /= 1000;
					ms /= 60;
					WeShopMessageHistroyListView.setFirstTime(this.view, message.timeText);
					if (ms < 20)
					{
						message.timeText = "";
					}
				}
				catch (ParseException e)
				{
					e.printStackTrace();
				}
				// Inserting each one at index 0 reverses the result's order. Result items A, B, C
				// end up as C, B, A, ahead of the rows already loaded.
				WeShopMessageHistroyListView.getMessages(this.view).add(0, WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(i));
			}
			if (WeShopMessageHistroyListView.getHistoryResult(this.view).paging.pageCount > WeShopMessageHistroyListView.getPage(this.view))
			{
				WeShopMessageHistroyListView.getMessages(this.view).add(0, new MessageItem());
			}
			// Later pages reuse the existing adapter and select the row at the index equal to the
			// number of new messages, which is near where the earlier rows now begin. Page 1
			// builds a new adapter and scrolls to the last row.
			if (WeShopMessageHistroyListView.getPage(this.view) > 1)
			{
				this.view.adapter = (MessageAdapter)WeShopMessageHistroyListView.getListView(this.view).getAdapter();
				this.view.adapter.messages = WeShopMessageHistroyListView.getMessages(this.view);
				this.view.adapter.notifyDataSetChanged();
				WeShopMessageHistroyListView.getListView(this.view).setSelection(WeShopMessageHistroyListView.getHistoryResult(this.view).messages.size());
			}
			else
			{
				this.view.adapter = new MessageAdapter(this.view, WeShopMessageHistroyListView.getActivity(this.view), WeShopMessageHistroyListView.getMessages(this.view));
				WeShopMessageHistroyListView.getListView(this.view).setAdapter(this.view.adapter);
				WeShopMessageHistroyListView.getListView(this.view).setSelection(this.view.adapter.getCount());
			}
		}
		// These steps run even when the page is empty, so the loading flag is cleared and paging
		// follows the result either way.
		WeShopMessageHistroyListView.setLoading(this.view, false);
		WeShopMessageHistroyListView.setPageCount(this.view, WeShopMessageHistroyListView.getHistoryResult(this.view).paging.pageCount);
		WeShopMessageHistroyListView.setPage(this.view, WeShopMessageHistroyListView.getHistoryResult(this.view).paging.currentPage);
	}
}
