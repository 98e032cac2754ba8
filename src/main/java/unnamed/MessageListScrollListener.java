/*
 * Starts loading the next history page whenever the list is scrolled so that its first row is
 * visible. It does this only while pages remain and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

public final class MessageListScrollListener implements AbsListView.OnScrollListener
{
	private WeShopMessageHistroyListView view;
	
	public MessageListScrollListener(WeShopMessageHistroyListView view)
	{
		this.view = view;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// For example, at page 2 of pageCount 3 with nothing loading, showing row 0 moves to page
		// 3 and starts a load. At page 3 of 3 nothing happens.
		if (WeShopMessageHistroyListView.getPage(this.view) < WeShopMessageHistroyListView.getPageCount(this.view) && !WeShopMessageHistroyListView.isLoading(this.view))
		{
			if (firstVisibleItem == 0)//当listView滚动到第一条的时候，加载更多
			{
				// Loading is set here, so a callback before the thread runs starts no second load.
				WeShopMessageHistroyListView.setLoading(this.view, true);
				WeShopMessageHistroyListView.nextPage(this.view);
				new Thread(WeShopMessageHistroyListView.getLoadRunnable(this.view)).start();
			}
		}
	}
}
