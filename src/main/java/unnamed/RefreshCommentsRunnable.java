package unnamed;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

/**
 * Refresh task for comments
 *
 */
public final class RefreshCommentsRunnable implements Runnable {

	final WeShopCommentListView view;
	
	/**
	 * Constructor for the refresh task
	 * @param aView list view which is being refreshed
	 */
	public RefreshCommentsRunnable(WeShopCommentListView aView) {
		view = aView;
	}
	
	@Override
	public final void run() {
		// Loading is set before the request and cleared when the page fails.
		WeShopCommentListView.setLoading(view, true);
		try {
			// Type 222 loads shop comments and any other type loads item comments. Both ask for
			// the current page with 20 per page.
			if (WeShopCommentListView.getRequestParams(view).actionType == 222) {
				WeShopCommentListView.bindPage(view, ApiClient.loadShopComments(WeShopCommentListView.getContext(view), WeShopCommentListView.getRequestParams(view).actionParam, WeShopCommentListView.getPage(view), 20));
			} else {
				WeShopCommentListView.bindPage(view, ApiClient.loadItemComments(WeShopCommentListView.getContext(view), WeShopCommentListView.getRequestParams(view).actionParam, WeShopCommentListView.getPage(view), 20));
			}
			// On a failed page the message is shown, and the last-page flag is left unchanged.
			if (WeShopCommentListView.getLastPage(view).status.success == false) {
				WeShopCommentListView.setLoading(view, false);
				WeShopCommentListView.getHandler(view).post(new RefreshFailureRunnable(this));
			}
			else {
				// The last-page flag is set only when the current page equals the total page
				// count.
				if (WeShopCommentListView.getPage(view) == WeShopCommentListView.getTotalPages(view)) {
					WeShopCommentListView.getListView(view).isLastPage = true;
				} 
				else {
					WeShopCommentListView.getListView(view).isLastPage = false;
				}
				WeShopCommentListView.onPageLoaded(view);
			}
		}
		catch (Exception ex) {
			WeShopCommentListView.setLoading(view, false);
			WeShopCommentListView.getHandler(view).post(new RefreshErrorRunnable(this, ex));
		}	
	}
}
