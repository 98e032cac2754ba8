package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopMessageLastListView;

public final class LastListScrollListener implements ScrollListener
{
	private WeShopMessageLastListView view;
	
	public LastListScrollListener(WeShopMessageLastListView view)
	{
		this.view = view;
	}
	
	@Override
	public void onScroll(int firstVisible, int visibleCount, int totalCount)
	{
		// Fires only at the very end. For example, first row 15 plus 5 visible gives 20 of 20 total.
		if (visibleCount < totalCount)
		{
			if (firstVisible + visibleCount == totalCount)
			{
				if (WeShopMessageLastListView.getPage(this.view) < WeShopMessageLastListView.getPageCount(this.view) && !WeShopMessageLastListView.isLoading(this.view))
				{
					// Loading is set here, so a callback before the thread runs starts no second load.
					WeShopMessageLastListView.setLoading(this.view, true);
					WeShopMessageLastListView.nextPage(this.view);
					// The footer is shown before the load thread starts.
					WeShopMessageLastListView.getLoadingFooter(this.view).setVisibility(View.VISIBLE);
					new Thread(WeShopMessageLastListView.getLoadRunnable(this.view)).start();
				}
			}
		}
	}
}
