package unnamed;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

/**
 * Likes the item or shop of a comment list, then shows the like icon; a failure only closes the
 * progress dialog.
 */
public final class CommentLikeTask implements Runnable {
	final WeShopCommentListView view;

	public CommentLikeTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			if (ApiClient.supportItem(WeShopCommentListView.getContext(view), WeShopCommentListView.getRequestParams(view).actionParam).success) {
				WeShopCommentListView.setLiked(view, true);
				WeShopCommentListView.getHandler(view).post(new CommentIconRefresher(this));
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		WeShopCommentListView.getHandler(view).post(new DismissDialogRunnable(this));
	}
}
