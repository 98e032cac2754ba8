package unnamed;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

/**
 * Loading task for comments
 *
 */
public final class ReloadCommentsRunnable implements Runnable {
	private final WeShopCommentListView view;

	public ReloadCommentsRunnable(WeShopCommentListView aView) {
		view = aView;
	}
	
	@Override
	public final void run() {
        try {
    		// Fetches the first page of the list's comments (shop or item), 20 per page.
    		CommentPage page = WeShopCommentListView.getRequestParams(view).actionType == 222
    				? ApiClient.loadShopComments(WeShopCommentListView.getContext(view), WeShopCommentListView.getRequestParams(view).actionParam, 1, 20)
    				: ApiClient.loadItemComments(WeShopCommentListView.getContext(view), WeShopCommentListView.getRequestParams(view).actionParam, 1, 20);
    		if (page.status.success) {
    			// The list is cleared on the UI thread, before the new page is appended there.
    			WeShopCommentListView.getHandler(view).post(new Runnable() {
    				@Override
    				public void run() {
    					WeShopCommentListView.getComments(view).clear();
    					WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
    				}
    			});
    			WeShopCommentListView.bindPage(view, page);
    			WeShopCommentListView.getListView(view).isLastPage = WeShopCommentListView.getPage(view) == WeShopCommentListView.getTotalPages(view);
    			WeShopCommentListView.onPageLoaded(view);
    		}
			
		} catch (Exception ex) {
			// Failures are only printed, and no error is shown to the user.
			ex.printStackTrace();
		}

	}

}
