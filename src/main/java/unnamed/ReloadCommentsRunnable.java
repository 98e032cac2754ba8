package unnamed;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

/**
 * Loading task for comments
 *
 */
public final class ReloadCommentsRunnable implements Runnable {
	private WeShopCommentListView view;

	public ReloadCommentsRunnable(WeShopCommentListView aView) {
		view = aView;
	}
	
	@Override
	public final void run() {
        try {
    		// Always fetches the first page of shop comments, 20 per page, whatever the request
    		// type.
    		CommentPage page = ApiClient.loadShopComments(WeShopCommentListView.getContext(view), WeShopCommentListView.getRequestParams(view).params, 1, 20);
    		if (WeShopCommentListView.getLastPage(view).result.success) {
    			WeShopCommentListView.getComments(view).clear();
    			WeShopCommentListView.bindPage(view, page);
    			WeShopCommentListView.onPageLoaded(view);
    		}
			
		} catch (Exception ex) {
			// Failures are only printed, and no error is shown to the user.
			ex.printStackTrace();
		}

	}

}
