/*
 * Posted to the page's UI handler after a next page loads. It appends the loaded items to the
 * adapter of the current tab, 1 or 2. The last adapter item, where an earlier run leaves the
 * load-more tip, is removed first. A new tip is added and the tab's page counter advanced only
 * when the reply has a next param. The loading dialog is dismissed for any tab value, including
 * values with no case.
 */
package unnamed;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeiboDetailPageView;

final class WeiboDetailRefreshDisplayRunnable implements Runnable
{
	private WeiboDetailRefreshRunnable refresher;

	WeiboDetailRefreshDisplayRunnable(WeiboDetailRefreshRunnable refresher) {
		this.refresher = refresher;
	}

	public final void run()
	{
		switch(WeiboDetailPageView.getCurrentTab(refresher.view))
	    {
	    case 1:
	    	// An empty page leaves the list and its tip unchanged; only the dialog is dismissed.
	    	if(WeiboDetailPageView.getListResult(refresher.view).data.page.items.size() > 0)
	    	{
				try
		    	{
	    			// The tip is removed before the new items are added, so it ends up at the end
	    			// again when it is re-added.
	    			WeiboDetailPageView.getFirstTabAdapter(refresher.view).items.remove(WeiboDetailPageView.getFirstTabAdapter(refresher.view).getCount()-1);

			    	for(ListItem item : WeiboDetailPageView.getListResult(refresher.view).data.page.items) WeiboDetailPageView.getFirstTabAdapter(refresher.view).items.add(item);

		    		if(WeiboDetailPageView.getListResult(refresher.view).data.page.nextParam != null)
		    		{
				    	TipItem tipItem = new TipItem(WeiboDetailPageView.getActivity(refresher.view).getString(R.string.load_more_tip));
				    	WeiboDetailPageView.getFirstTabAdapter(refresher.view).items.add(tipItem);
				    	// The next page to fetch is one past the reply's current page: a current
				    	// page of 2 makes the tab ask for 3.
				    	WeiboDetailPageView.setFirstTabPage(refresher.view, WeiboDetailPageView.getListResult(refresher.view).paging.currentPage+1);
		    		}

		    		// The adapter is notified once, after all additions, so the list redraws one
		    		// time.
		    		WeiboDetailPageView.getFirstTabAdapter(refresher.view).notifyDataSetChanged();
		    		
		    		//Reset the listHeight
		    		refresher.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(refresher.view));
		    	}
		    	catch (Exception e)
		    	{
		    		// An exception while appending is only printed, which leaves the adapter
		    		// possibly half updated.
		    		e.printStackTrace();
		    	}
	    	}
	    	break;
	    case 2:
	    	if(WeiboDetailPageView.getListResult(refresher.view).data.page.items.size() > 0)
	    	{
	    		try
		    	{
	    			// Same steps as tab 1, but on the second tab's adapter and page counter.
	    			WeiboDetailPageView.getSecondTabAdapter(refresher.view).items.remove(WeiboDetailPageView.getSecondTabAdapter(refresher.view).getCount()-1);

			    	for(ListItem item : WeiboDetailPageView.getListResult(refresher.view).data.page.items) WeiboDetailPageView.getSecondTabAdapter(refresher.view).items.add(item);

		    		if(WeiboDetailPageView.getListResult(refresher.view).data.page.nextParam != null)
		    		{
		    			TipItem tipItem = new TipItem(WeiboDetailPageView.getActivity(refresher.view).getString(R.string.load_more_tip));
		    			WeiboDetailPageView.getSecondTabAdapter(refresher.view).items.add(tipItem);
		    			WeiboDetailPageView.setSecondTabPage(refresher.view, WeiboDetailPageView.getListResult(refresher.view).paging.currentPage+1);
		    		}
		    		
		    		WeiboDetailPageView.getSecondTabAdapter(refresher.view).notifyDataSetChanged();

		    		//Reset the listHeight
		    		refresher.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(refresher.view));
		    	}
		    	catch (Exception e)
		    	{
		    		e.printStackTrace();
		    	}
	    	}
			break;
	    }

		// This line sits outside the switch and the try blocks, so it runs even when appending
		// fails.
		WeiboDetailPageView.getLoadingDialog(refresher.view).dismiss();
	}
}
